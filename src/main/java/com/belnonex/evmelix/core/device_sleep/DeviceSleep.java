/*
 * Switch for keeping the device awake: deny blocks sleep and allow lifts the block.
 */
package com.belnonex.evmelix.core.device_sleep;

public interface DeviceSleep {

    void deny();

    void allow();
}
