/*
 * Gives the device type and an Android Context, and requests permissions, with the outcome
 * delivered to an IAccessCompletion.
 */
package de.belnonex.backupsdk.App;

import android.content.Context;

import de.belnonex.backupsdk.Backup.Models.Backup;

public interface IDeviceAdapter {
    Backup.DeviceType getDeviceType();

    Context getContext();

    void requestAccess(String[] permissions, IAccessCompletion link);
}
