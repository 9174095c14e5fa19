/*
 * Receives playback state snapshots and any errors raised during playback.
 */
package com.sellalin.zuzik.player.interfaces;

public interface PlaybackListener<SourceInfo> {

    void onUpdate(PlaybackState<SourceInfo> state);

    void onError(Throwable error);

}
