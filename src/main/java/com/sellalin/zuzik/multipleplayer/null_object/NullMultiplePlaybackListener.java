/*
 * One object serves every SourceInfo and Mode pairing. The raw singleton is cast to the caller's
 * type arguments. The cast cannot fail at run time, because the class keeps no state and none of
 * its three callbacks reads its arguments.
 */
package com.sellalin.zuzik.multipleplayer.null_object;

import com.sellalin.zuzik.multipleplayer.interfaces.MultiplePlaybackListener;
import com.sellalin.zuzik.multipleplayer.interfaces.MultiplePlaybackState;

import java.util.List;

/**
 * Listener that ignores every event; used while no listener is set.
 */
public final class NullMultiplePlaybackListener<SourceInfo, Mode> implements MultiplePlaybackListener<SourceInfo, Mode> {

    /**
     * The raw type lets a single instance be handed out for any type arguments.
     */
    @SuppressWarnings("rawtypes")
    private static final NullMultiplePlaybackListener INSTANCE = new NullMultiplePlaybackListener();

    /**
     * The constructor is private, so getInstance is the only way to obtain the listener.
     */
    private NullMultiplePlaybackListener() {
    }

    @SuppressWarnings("unchecked")
    public static <SourceInfo, Mode> NullMultiplePlaybackListener<SourceInfo, Mode> getInstance() {
        // This unchecked cast only relabels the type arguments.
        return (NullMultiplePlaybackListener<SourceInfo, Mode>) INSTANCE;
    }

    @Override
    public void onUpdate(MultiplePlaybackState<SourceInfo, Mode> multiplePlaybackState) {
    }

    @Override
    public void onError(Throwable error) {
    }

    @Override
    public void onSourceInfosChanged(List<SourceInfo> oldSourceInfos, List<SourceInfo> newSourceInfos) {
    }
}
