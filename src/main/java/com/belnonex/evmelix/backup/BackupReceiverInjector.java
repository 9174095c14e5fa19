/*
 * Static setters that put each backup or restore action handler into the matching package-private
 * field of BackupReceiver. Setter names follow the field names, not the handler types; for
 * example, setSettingsHandler stores the BackupWifiApproveAction.
 */
package com.belnonex.evmelix.backup;

import app.backup3.BackupWifiApproveAction;
import app.backup3.CancelBackupNotificationHandler;
import app.backup3.CancelRestoreNotificationHandler;
import app.backup3.RegularBackupRepeatAction;
import app.backup3.RegularRestoreRepeatAction;
import app.backup3.RestoreWifiApproveAction;

public abstract class BackupReceiverInjector {
    /**
     * settingsHandler is fourth in onReceive's handler array, so it only sees actions the first
     * three do not handle.
     */
    public static void setSettingsHandler(BackupReceiver backupReceiver, BackupWifiApproveAction backupWifiApproveAction) {
        backupReceiver.settingsHandler = backupWifiApproveAction;
    }

    public static void setScheduleHandler(BackupReceiver backupReceiver, RestoreWifiApproveAction restoreWifiApproveAction) {
        backupReceiver.scheduleHandler = restoreWifiApproveAction;
    }

    /**
     * networkHandler is first in the handler array, so it is offered each action before any other
     * handler.
     */
    public static void setNetworkHandler(BackupReceiver backupReceiver, CancelBackupNotificationHandler cancelBackupNotificationHandler) {
        backupReceiver.networkHandler = cancelBackupNotificationHandler;
    }

    /**
     * progressHandler is last of the six, so it only sees actions no earlier handler took.
     */
    public static void setProgressHandler(BackupReceiver backupReceiver, CancelRestoreNotificationHandler cancelRestoreNotificationHandler) {
        backupReceiver.progressHandler = cancelRestoreNotificationHandler;
    }

    public static void setStorageHandler(BackupReceiver backupReceiver, RegularBackupRepeatAction regularBackupRepeatAction) {
        backupReceiver.storageHandler = regularBackupRepeatAction;
    }

    public static void setContactsHandler(BackupReceiver backupReceiver, RegularRestoreRepeatAction regularRestoreRepeatAction) {
        backupReceiver.contactsHandler = regularRestoreRepeatAction;
    }
}
