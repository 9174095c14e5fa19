/*
 * Supplies the device's model name and a combined manufacturer-and-model name.
 */
package com.belnonex.evmelix.core.device_info;

public interface DeviceNameProvider {

    String getModelName();

    String getFullDeviceName();
}
