/*
 * Contract for two playback commands, restart and stop.
 */
package playback2;

public interface PlaybackControls {
    void restart();
    void stop();
}
