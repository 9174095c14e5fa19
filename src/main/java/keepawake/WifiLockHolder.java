package keepawake;

import android.content.Context;
import android.net.wifi.WifiManager;

/**
 * Keeps Wi-Fi active while denied. Both methods do nothing unless wifiLock.e() is true.
 */
class WifiLockHolder implements KeepAwake {
    private final Ue.d_2 wifiLock;

    WifiLockHolder(Context context) {
        // The application context is used to look up the Wi-Fi service.
        WifiManager wifiManager = (WifiManager) context.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        // If there is no WifiManager, the Ue.d_2.a() branch is used and no Wi-Fi lock is ever
        // created.
        wifiLock = wifiManager != null
                ? Ue.d_2.f(wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL, getClass().getSimpleName()))
                : Ue.d_2.a();
    }

    @Override
    public void allow() {
        if (wifiLock.e() && ((WifiManager.WifiLock) wifiLock.c()).isHeld()) {
            ((WifiManager.WifiLock) wifiLock.c()).release();
        }
    }

    @Override
    public void deny() {
        // This lock has no timeout, so it is held until allow is called.
        if (wifiLock.e() && !((WifiManager.WifiLock) wifiLock.c()).isHeld()) {
            ((WifiManager.WifiLock) wifiLock.c()).acquire();
        }
    }
}
