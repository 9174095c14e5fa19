/*
 * Player contract over a source-info type: lifecycle, transport controls, seeking, repeat toggles,
 * a state snapshot, a listener for updates and errors, and a video surface hook.
 */
package com.sellalin.zuzik.player.interfaces;

public interface Playback<SourceInfo> {

    PlaybackState<SourceInfo> getPlaybackState();

    void videoViewSetter(ParamAction<VideoViewSetter> setter);

    void setPlaybackListener(PlaybackListener<SourceInfo> listener);

    void init();

    void release();

    void play();

    void pause();

    void stop();

    void seekTo(int duration);

    void repeat();

    void doNotRepeat();

    void simulateError();

}
