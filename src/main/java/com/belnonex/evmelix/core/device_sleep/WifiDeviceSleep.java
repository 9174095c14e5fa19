/*
 * Keeps Wi-Fi active with a full-mode WifiLock taken from the application context's WifiManager.
 * When no WifiManager is available, the lock is absent and both calls do nothing. Unlike the CPU
 * lock, it has no timeout and is held until allow runs.
 */
package com.belnonex.evmelix.core.device_sleep;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.belnonex.evmelix.core.optional.Optional;

class WifiDeviceSleep implements DeviceSleep {

    /**
     * Absent when the system returns no WifiManager.
     */
    private final Optional<WifiManager.WifiLock> wifiLock;



    WifiDeviceSleep(Context context) {

        // Uses the application context to get the WifiManager instead of the passed context
        // directly.
        WifiManager wifiManager = ((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE));
        wifiLock = wifiManager != null
                ? Optional.of(wifiManager.createWifiLock
                (
                        WifiManager.WIFI_MODE_FULL, this.getClass().getSimpleName()
                ))
                : Optional.<WifiManager.WifiLock>absent();
    }

    @Override
    public void deny() {

        // The held check means a second deny does not take the lock again.
        if (wifiLock.isPresent() && !wifiLock.get().isHeld()) {

            wifiLock.get().acquire();
        }

    }

    @Override
    public void allow() {

        // Release only while held, so allow without a matching deny is harmless.
        if (wifiLock.isPresent() && wifiLock.get().isHeld()) {

            wifiLock.get().release();
        }
    }
}
