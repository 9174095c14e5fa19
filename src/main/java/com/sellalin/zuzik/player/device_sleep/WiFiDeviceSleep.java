/*
 * Keeps Wi-Fi awake during playback by holding a full-mode Wi-Fi lock. deny creates the lock on
 * its first call and acquires it, and allow releases it. The lock sits in an Optional that stays
 * empty until the first deny, and it also stays empty if no Wi-Fi service exists, in which case
 * both calls do nothing.
 */
package com.sellalin.zuzik.player.device_sleep;

import android.content.Context;
import android.content.ContextWrapper;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.annimon.stream.Optional;

public class WiFiDeviceSleep implements DeviceSleep {
    private Optional<WifiManager.WifiLock> wifiLock;
    private final Context context;

    public WiFiDeviceSleep(Context context) {
        this.wifiLock = Optional.empty();
        // Only the application context is kept, so this object does not hold a shorter-lived
        // context.
        this.context = new ContextWrapper(context).getApplicationContext();
    }

    @Override
    public void deny() {
        if (!wifiLock.isPresent()) {
            WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            wifiLock = wifi != null ?
                    Optional.of(wifi.createWifiLock(WifiManager.WIFI_MODE_FULL, getClass().getSimpleName())) :
                    Optional.empty();
        }
        // orElse(true) counts an absent lock as held, so acquire runs only when a lock exists and
        // is not yet held, and repeated deny calls acquire it once.
        if (!wifiLock.mapToBoolean(WifiManager.WifiLock::isHeld).orElse(true)) {
            wifiLock.get().acquire();
            Log.i(getClass().getSimpleName(), "acquire wifi lock");
        }
    }

    @Override
    public void allow() {
        // The lock is released only when held, so calling allow before deny, or twice in a row,
        // does nothing.
        if (wifiLock.mapToBoolean(WifiManager.WifiLock::isHeld).orElse(false)) {
            wifiLock.get().release();
            Log.i(getClass().getSimpleName(), "release wifi lock");
        }
    }

}
