/*
 * Callback for playback controls: play, pause, next and previous, all without arguments.
 */
package app.list2;

public interface ControlListener {
    void onPlay();
    void onPause();
    void onNext();
    void onPrevious();
}
