/*
 * Contract for starting, stopping, reading and setting volume, with change listeners.
 */
package app.audio;

public interface VolumeController {
    void stop();

    void start();

    void addListener(VolumeListener volumeListener);

    double getVolume();

    void setVolume(double d);

    void removeListener(VolumeListener volumeListener);
}
