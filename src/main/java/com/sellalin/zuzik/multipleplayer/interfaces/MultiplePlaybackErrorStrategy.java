package com.sellalin.zuzik.multipleplayer.interfaces;

/**
 * Decides whether a playback error moves the playback on to the next source.
 */
public interface MultiplePlaybackErrorStrategy<SourceInfo, Mode> {

    boolean switchToNextSource(Throwable error, MultiplePlaybackState<SourceInfo, Mode> multiplePlaybackState);
}
