package com.belnonex.evmelix.core.device_info;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/**
 * Reads the battery level and charging state from the sticky battery-changed broadcast at each call.
 */
public class DeviceBatteryInfoImpl implements DeviceBatteryInfo {

    private final Context context;

    public DeviceBatteryInfoImpl(Context context) {
        this.context = context;
    }

    private Intent batteryStatus() {
        return context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    /**
     * The level in percent (0 to 100), or 0 when the device reports no battery.
     */
    @Override
    public float getBatteryLevel() {
        Intent status = batteryStatus();
        if (status == null) {
            return 0f;
        }
        int level = status.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = status.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        return level < 0 || scale <= 0 ? 0f : level * 100f / scale;
    }

    @Override
    public boolean isCharging() {
        Intent status = batteryStatus();
        if (status == null) {
            return false;
        }
        int state = status.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        return state == BatteryManager.BATTERY_STATUS_CHARGING || state == BatteryManager.BATTERY_STATUS_FULL;
    }
}
