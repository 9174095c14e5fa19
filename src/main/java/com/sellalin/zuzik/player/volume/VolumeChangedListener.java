package com.sellalin.zuzik.player.volume;

/**
 * Told when the playback volume changes.
 */
public interface VolumeChangedListener {

    void onVolumeChanged(double volume);
}
