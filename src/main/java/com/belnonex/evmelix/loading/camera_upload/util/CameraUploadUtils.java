/*
 * Answers device-condition questions for camera upload: whether the current network fits the
 * user's cellular setting, and whether the app is still under Android battery optimization. It can
 * also open the system screen where the user exempts the app. It keeps no state beyond the
 * injected availability checkers and settings.
 */
package com.belnonex.evmelix.loading.camera_upload.util;

import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.provider.Settings;

import com.belnonex.evmelix.core.system.SystemVersion;
import com.belnonex.evmelix.core.utils.availability.Availability;
import com.belnonex.evmelix.dependency_injection.qualifiers.availability.Network;
import com.belnonex.evmelix.dependency_injection.qualifiers.availability.Wifi;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import javax.inject.Inject;

public class CameraUploadUtils {
    private final Availability networkAvailability;
    private final Availability wifiAvailability;
    private final PreferenceSettingsManager preferenceSettingsManager;

    @Inject
    CameraUploadUtils(@Network Availability networkAvailability,
                             @Wifi Availability wifiAvailability,
                             PreferenceSettingsManager preferenceSettingsManager) {
        this.networkAvailability = networkAvailability;
        this.wifiAvailability = wifiAvailability;
        this.preferenceSettingsManager = preferenceSettingsManager;
    }

    /**
     * Checks if there is any network(wifi, carrier, etc.)
     * and if should camera upload functionality to work only on wifi
     * then checks if there is wifi availability or otherwise is cell net allowed for camera upload or not.
     * @return if network is suitable or not.
     */
    public boolean isAppropriateNetworkAccessible() {
        // Example: with a network up, Wi-Fi down and cellular upload disallowed, the result is
        // false; allowing cellular makes it true, and with no network at all it is false either
        // way.
        return networkAvailability.available()
                && (preferenceSettingsManager.isCellNetAllowedForCameraUpload() || wifiAvailability.available());
    }

    /**
     * Returns false below Android 6.0, for a null context, or when no PowerManager is returned; it
     * is true only when the system reports that this package is not exempt from battery
     * optimization.
     */
    public boolean isBatteryOptimizationEnable(Context context) {
        boolean optimizationEnable = false;

        if (SystemVersion.greaterOrEqualToMarshmallow() && context != null) {
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            if (pm != null) {
                optimizationEnable = !pm.isIgnoringBatteryOptimizations(context.getPackageName());
            }
        }

        return optimizationEnable;
    }

    public void openBatteryOptimizationSettings(Context context) {
        if (SystemVersion.greaterOrEqualToMarshmallow()) {
            // FLAG_ACTIVITY_NEW_TASK lets the settings screen start from a context that is not an
            // Activity; below Android 6.0 nothing opens.
            Intent intent = new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
