/*
 * No-op listener, shared as one instance for every SourceInfo type.
 */
package com.sellalin.zuzik.player.null_object;

import com.sellalin.zuzik.player.interfaces.PlaybackListener;
import com.sellalin.zuzik.player.interfaces.PlaybackState;

/**
 * Listener that ignores every update and error; used while no listener is set.
 */
public final class NullPlaybackListener<SourceInfo> implements PlaybackListener<SourceInfo> {

    @SuppressWarnings("rawtypes")
    private static final NullPlaybackListener INSTANCE = new NullPlaybackListener();

    private NullPlaybackListener() {
    }

    /**
     * The unchecked cast works because the listener never reads its state argument, so one raw
     * instance can serve any type parameter; getInstance returns that same object every time.
     */
    @SuppressWarnings("unchecked")
    public static <SourceInfo> NullPlaybackListener<SourceInfo> getInstance() {
        return (NullPlaybackListener<SourceInfo>) INSTANCE;
    }

    @Override
    public void onUpdate(PlaybackState<SourceInfo> state) {
    }

    @Override
    public void onError(Throwable error) {
    }
}
