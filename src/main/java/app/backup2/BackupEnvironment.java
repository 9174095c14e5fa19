/*
 * Adapts the backup SDK's context to this app. It reports the device type from a screen-size
 * check. A backup starts with a permission request rather than any copying: runBackup hands off to
 * requestPermissions, which builds the permission list from the Settings flags. The Installer's
 * callback then forwards the result to the caller's Completion.
 */
package app.backup2;

import factory.Installer;
import factory.Permission;
import factory.PermissionsCheckResult;

import android.content.Context;

import app.backup15.BackupContext;
import app.backup15.Completion;
import de.belnonex.backupsdk.Backup.Models.Backup;
import de.belnonex.backupsdk.Backup.Models.Settings;

import app.display2.ScreenQuery;

import java.util.ArrayList;

public class BackupEnvironment implements BackupContext {
    private final Context context;
    private final ScreenQuery deviceChecker;
    private final Installer permissionRequester;

    public BackupEnvironment(Context context, ScreenQuery deviceChecker, Installer permissionRequester) {
        this.context = context;
        this.deviceChecker = deviceChecker;
        this.permissionRequester = permissionRequester;
    }

    @Override
    public Backup.DeviceType getDeviceType() {
        boolean largeScreen = this.deviceChecker.isLargeScreen(this.context);
        return largeScreen ? Backup.DeviceType.tablet : Backup.DeviceType.phone;
    }

    @Override
    public void runBackup(Settings backupSettings, Completion callback) {
        requestPermissions(backupSettings, callback);
    }

    @Override
    public Context getContext() {
        return context;
    }

    private void requestPermissions(Settings backupSettings, final Completion callback) {
        Permission permissions[] = collectPermissions(backupSettings);
        this.permissionRequester.install(permissions, result -> reportPermissionResult(callback, result));
    }

    /**
     * Adds one permission per enabled flag, in the fixed order calendars, contacts, audio, images,
     * video. For example, enabling contacts and images gives [ACCESS_CONTACTS, ACCESS_IMAGES].
     * With no flags set, an empty array is still passed to install.
     */
    private Permission[] collectPermissions(Settings settings) {
        ArrayList arrayList = new ArrayList();
        if (settings.calendars) {
            arrayList.add(Permission.ACCESS_CALENDAR);
        }
        if (settings.contacts) {
            arrayList.add(Permission.ACCESS_CONTACTS);
        }
        if (settings.audios) {
            arrayList.add(Permission.ACCESS_AUDIO);
        }
        if (settings.images) {
            arrayList.add(Permission.ACCESS_IMAGES);
        }
        if (settings.videos) {
            arrayList.add(Permission.ACCESS_VIDEO);
        }
        return (Permission[]) arrayList.toArray(new Permission[0]);
    }

    private static void reportPermissionResult(Completion callback,
                                               PermissionsCheckResult result) {
        // The Completion receives only the boolean from allNotGrantedMatch, not the full check
        // result.
        callback.onFinished(result.allNotGrantedMatch());
    }

}
