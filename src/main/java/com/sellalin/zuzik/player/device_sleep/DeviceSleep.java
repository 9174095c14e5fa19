package com.sellalin.zuzik.player.device_sleep;

/**
 * Prevent device sleeping, while playback
 */

public interface DeviceSleep {

    /**
     * Keeps the device awake during playback; calling it repeatedly holds the lock only once.
     */
    void deny();

    /**
     * Lets the device sleep again; does nothing if nothing is held.
     */
    void allow();

}
