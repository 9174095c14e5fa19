package com.sellalin.zuzik.multipleplayer.interfaces;

import java.util.List;

/**
 * Told of each new state of a multiple playback, of its errors and of changes to its source list.
 */
public interface MultiplePlaybackListener<SourceInfo, Mode> {

    void onUpdate(MultiplePlaybackState<SourceInfo, Mode> multiplePlaybackState);

    void onError(Throwable error);

    void onSourceInfosChanged(List<SourceInfo> oldSourceInfos, List<SourceInfo> newSourceInfos);
}
