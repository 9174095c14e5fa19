/*
 * Declares the controls a player uses on a list of sources. They cover transport calls, repeat and
 * shuffle switches, a mode switch, setting the source list and choosing which source to play.
 * Results and errors reach the one listener set through setMultiplePlaybackListener.
 * getMultiplePlaybackState returns the state as a MultiplePlaybackState.
 */
package com.sellalin.zuzik.multipleplayer.interfaces;

import com.sellalin.zuzik.player.interfaces.ParamAction;
import com.sellalin.zuzik.player.interfaces.VideoViewSetter;

import java.util.List;

/**
 * Playback over a list of sources, one playing at a time; its state and events go to one listener.
 */
public interface MultiplePlayback<SourceInfo, Mode> {

    MultiplePlaybackState<SourceInfo, Mode> getMultiplePlaybackState();

    void videoViewSetter(ParamAction<VideoViewSetter> videoViewSetterHolder);

    void setMultiplePlaybackListener(MultiplePlaybackListener<SourceInfo, Mode> multiplePlaybackListener);

    void release();

    void play();

    void pause();

    void stop();

    void seekTo(int positionInMilliseconds);

    void repeatSingle();

    void doNotRepeatSingle();

    void shuffle();

    void doNotShuffle();

    void simulateError();

    void switchToMode(Mode mode);

    /**
     * The release strategy is given together with the list it applies to.
     */
    void setSourceInfos(List<SourceInfo> sourceInfos, SourceInfoReleaseStrategy<SourceInfo> releaseStrategy);

    void playSourceInfo(SourceInfo sourceInfo);

    void playNextSourceInfo();

    void playPreviousSourceInfo();
}
