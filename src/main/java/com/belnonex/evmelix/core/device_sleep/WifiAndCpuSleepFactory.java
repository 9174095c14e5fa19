/*
 * Builds a composite that holds the CPU awake first and then the Wi-Fi radio, so deny and allow
 * act on both in that order.
 */
package com.belnonex.evmelix.core.device_sleep;

import android.content.Context;

public class WifiAndCpuSleepFactory implements DeviceSleepFactory {

    @Override
    public DeviceSleep create(Context context) {

        return new CompositeDeviceSleep(
                new CpuDeviceSleep(context),
                new WifiDeviceSleep(context)
        );
    }
}
