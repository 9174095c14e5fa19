/*
 * Receives the new volume value each time a controller reports a change.
 */
package app.audio;

public interface VolumeListener {
    void onVolumeChanged(double d);
}
