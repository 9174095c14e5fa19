package com.sellalin.zuzik.player.volume;

/**
 * The playback volume: set and read it, remember the one before, and tell listeners of changes while
 * tracking.
 */
public interface IVolumeController {

    void startTrackingVolumeEvents();

    void stopTrackingVolumeEvents();

    void setVolume(double requiredVolume);

    double getCurrentVolume();

    double getPreviousVolume();

    void addVolumeChangedListener(VolumeChangedListener volumeListener);

    void removeVolumeChangedListener(VolumeChangedListener volumeListener);
}
