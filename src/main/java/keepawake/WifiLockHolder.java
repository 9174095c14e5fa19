package keepawake;

import android.content.Context;

import com.annimon.stream.Optional;
import android.net.wifi.WifiManager;

/**
 * Keeps Wi-Fi active while denied. Both methods do nothing unless wifiLock.isPresent() is true.
 */
class WifiLockHolder implements KeepAwake {
    private final Optional<WifiManager.WifiLock> wifiLock;

    WifiLockHolder(Context context) {
        // The application context is used to look up the Wi-Fi service.
        WifiManager wifiManager = (WifiManager) context.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        // If there is no WifiManager, the Optional.empty() branch is used and no Wi-Fi lock is ever
        // created.
        wifiLock = wifiManager != null
                ? Optional.of(wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL, getClass().getSimpleName()))
                : Optional.<WifiManager.WifiLock>empty();
    }

    @Override
    public void allow() {
        if (wifiLock.isPresent() && wifiLock.get().isHeld()) {
            wifiLock.get().release();
        }
    }

    @Override
    public void deny() {
        // This lock has no timeout, so it is held until allow is called.
        if (wifiLock.isPresent() && !wifiLock.get().isHeld()) {
            wifiLock.get().acquire();
        }
    }
}
