package com.sellalin.zuzik.player.null_object;

import com.sellalin.zuzik.player.device_sleep.DeviceSleep;

/**
 * Device sleep control that does nothing; used until the player initializer supplies one.
 */
public final class NullDeviceSleep implements DeviceSleep {

    public static final NullDeviceSleep INSTANCE = new NullDeviceSleep();

    private NullDeviceSleep() {
    }

    @Override
    public void deny() {
    }

    @Override
    public void allow() {
    }
}
