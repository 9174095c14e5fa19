/*
 * Declares the full playback API. Items are loaded as a raw list together with a ReleaseStrategy,
 * and getState returns a PlaybackState snapshot. Transport, queue editing, shuffle and repeat
 * toggles and error simulation are all plain calls. Changes are reported to the PlaybackListener
 * set through setListener.
 */
package app.playback3;

import com.sellalin.zuzik.player.interfaces.VideoViewSetter;

import java.util.List;

/**
 * Controller for playing audio or video.
 */
public interface PlaybackController {

    void videoViewSetter(VideoViewSetter videoViewSetter);

    void load(List items, ReleaseStrategy releaseStrategy);

    void play();

    void pause();

    void stop();

    void release();

    void seekTo(int position);

    PlaybackState getState();

    void setListener(PlaybackListener listener);

    void skipToNext();

    void skipToPrevious();

    void removeItem(Object item);

    void shuffle();

    void doNotShuffle();

    void repeatSingle();

    void doNotRepeatSingle();

    void addItem(Object item);

    void simulateError();
}
