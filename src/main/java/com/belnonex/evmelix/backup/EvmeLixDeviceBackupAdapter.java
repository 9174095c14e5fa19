/*
 * Connects the backup SDK to this device. It hands out the injected Context and reports the device
 * type from the screen configuration. A permission request goes to PermissionQuery, and the result
 * comes back to the SDK's completion as a single result for all the permissions together.
 */
package com.belnonex.evmelix.backup;

import android.content.Context;
import android.content.pm.PackageManager;

import com.belnonex.evmelix.core.dexter.MultiPermissionsListener;
import com.belnonex.evmelix.core.dexter.PermissionQuery;
import com.belnonex.evmelix.core.utils.interfaces.IScreenConfiguration;

import de.belnonex.backupsdk.App.IAccessCompletion;
import de.belnonex.backupsdk.App.IDeviceAdapter;
import de.belnonex.backupsdk.Backup.Models.Backup;

import java.util.Arrays;

import javax.inject.Inject;

public class EvmeLixDeviceBackupAdapter implements IDeviceAdapter {

    private final Context context;
    private final IScreenConfiguration screenConfiguration;
    private final PermissionQuery permissionQuery;

    @Inject
    EvmeLixDeviceBackupAdapter(Context context, IScreenConfiguration screenConfiguration, PermissionQuery permissionQuery) {
        this.context = context;
        this.screenConfiguration = screenConfiguration;
        this.permissionQuery = permissionQuery;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void requestAccess(String[] permissions, IAccessCompletion completion) {
        checkPermissions(permissions, completion);
    }

    @Override
    public Backup.DeviceType getDeviceType() {
        // The device counts as a tablet only when the screen configuration reports a large screen
        // for this context; otherwise it is a phone.
        return screenConfiguration.large(context) ? Backup.DeviceType.tablet : Backup.DeviceType.phone;
    }

    /**
     * The listener gets no per-permission detail, so every requested permission is reported with
     * the same result. For two requested permissions, a grant yields {GRANTED, GRANTED} and a
     * denial yields {DENIED, DENIED}.
     */
    private void checkPermissions(String[] permissions, IAccessCompletion completion) {
        permissionQuery.checkPermissions(getContext(), new MultiPermissionsListener() {
            @Override
            public void onPermissionGranted() {
                // The results array has the same length as the permissions array, so the SDK can
                // pair them by index. An empty request produces an empty array.
                int[] grantResults = new int[permissions.length];
                Arrays.fill(grantResults, PackageManager.PERMISSION_GRANTED);
                completion.complete(permissions, grantResults);
            }

            @Override
            public void onPermissionDeny() {
                int[] grantResults = new int[permissions.length];
                Arrays.fill(grantResults, PackageManager.PERMISSION_DENIED);
                completion.complete(permissions, grantResults);
            }
        }, permissions);
    }
}
