/*
 * Two playback states, PLAYING and STOPPED.
 */
package app.zoom;

public enum PlaybackState {
    PLAYING,
    STOPPED;
}
