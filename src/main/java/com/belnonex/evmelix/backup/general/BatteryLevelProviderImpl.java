/*
 * Supplies the device battery level as a one-value Observable, read through a
 * DeviceBatteryInfoImpl built from the injected Context.
 */
package com.belnonex.evmelix.backup.general;

import android.content.Context;

import com.syvera.general.BatteryLevelProvider;
import com.belnonex.evmelix.core.device_info.DeviceBatteryInfo;
import com.belnonex.evmelix.core.device_info.DeviceBatteryInfoImpl;

import io.reactivex.Observable;

import javax.inject.Inject;

public class BatteryLevelProviderImpl implements BatteryLevelProvider {

    private final DeviceBatteryInfo deviceBatteryInfo;

    private static final int MAX_BATTERY_LEVEL = 100;

    @Inject
    BatteryLevelProviderImpl(Context context) {
        deviceBatteryInfo = new DeviceBatteryInfoImpl(context);
    }

    @Override
    public Observable<Integer> getBatteryLevel() {
        // While charging, the level is reported as MAX_BATTERY_LEVEL (100) whatever the actual
        // charge; otherwise the reading is narrowed to int by the cast.
        int currentBatteryLevel = deviceBatteryInfo.isCharging() ? MAX_BATTERY_LEVEL : (int) deviceBatteryInfo.getBatteryLevel();
        // The value is taken at call time, so later level changes need a new call.
        return Observable.just(currentBatteryLevel);
    }
}
