/*
 * Builds device names from android.os.Build, using the raw model string and prefixing the
 * manufacturer only when the model does not already start with it.
 */
package com.belnonex.evmelix.core.device_info;

import android.os.Build;

public class DeviceNameProviderImpl implements DeviceNameProvider {

    @Override
    public String getModelName() {

        return Build.MODEL;
    }

    /**
     * Returns the consumer friendly device name
     */
    @Override
    public String getFullDeviceName() {

        String manufacturer = Build.MANUFACTURER;
        String model = getModelName();
        // Case-insensitive prefix test: manufacturer "Vendor" and model "vendor Z1" return "vendor
        // Z1", while model "Z1" returns "Vendor Z1".
        if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {

            return model;
        } else {

            return String.format("%s %s", manufacturer, model);
        }
    }
}
