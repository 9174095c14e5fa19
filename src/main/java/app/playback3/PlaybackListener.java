/*
 * Callbacks for new state snapshots, queue changes given as two raw lists, and errors.
 */
package app.playback3;

import java.util.List;

public interface PlaybackListener {

    void onStateChanged(PlaybackState state);

    void onQueueChanged(List listItems, List realItems);

    void onError(Throwable ex);
}
