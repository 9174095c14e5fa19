/*
 * Broadcast receiver that routes backup and restore intent actions to six injected handlers. On
 * the first broadcast to an instance it fills its fields through AppComponent. It then builds a
 * CompositeActionHandler from the handlers and passes it the action string. Intents without an
 * action are ignored.
 */
package com.belnonex.evmelix.backup;

import app.backup3.ActionHandler;
import app.backup3.BackupWifiApproveAction;
import app.backup3.CancelBackupNotificationHandler;
import app.backup3.CancelRestoreNotificationHandler;
import app.backup3.CompositeActionHandler;
import app.backup3.RegularBackupRepeatAction;
import app.backup3.RegularRestoreRepeatAction;
import app.backup3.RestoreWifiApproveAction;

import app.di2.AppComponent;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BackupReceiver extends BroadcastReceiver {
    CancelBackupNotificationHandler networkHandler;
    RegularBackupRepeatAction storageHandler;
    RegularRestoreRepeatAction contactsHandler;
    BackupWifiApproveAction settingsHandler;
    RestoreWifiApproveAction scheduleHandler;
    CancelRestoreNotificationHandler progressHandler;
    /**
     * Becomes true after the first injection on this instance, so later broadcasts to the same
     * instance skip it.
     */
    private boolean registered;

    private void registerOnce(Context context) {
        if (!registered) {
            // The handler fields stay null until this runs, so it must come before the handler
            // array is built.
            AppComponent.from(context).inject(this);
            registered = true;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        registerOnce(context);
        if (intent.getAction() != null) {
            // The composite offers each action to the handlers in this order until one handles
            // it.
            ActionHandler[] handlers = {networkHandler, storageHandler, contactsHandler, settingsHandler, scheduleHandler, progressHandler};
            // A new composite is built for each broadcast from the current field values.
            new CompositeActionHandler(handlers).handle(intent.getAction());
        }
    }
}
