/*
 * Reports the device battery level as a float and whether it is charging.
 */
package com.belnonex.evmelix.core.device_info;

public interface DeviceBatteryInfo {

    float getBatteryLevel();

    boolean isCharging();
}
