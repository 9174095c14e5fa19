/*
 * Handles the cancel-backup action by stopping the bound backup service's foreground state, if a
 * service is bound, and then cancelling the auto-resume model.
 */
package com.belnonex.evmelix.backup.action_handler;

import com.syvera.general.AutoResumeLastActionModel;
import com.belnonex.evmelix.backup.BackupServiceBinder;

import javax.inject.Inject;

public class CancelBackupActionHandler implements BackupActionHandler {

    private final BackupServiceBinder backupServiceBinder;
    private final AutoResumeLastActionModel autoResumeLastActionModel;

    @Inject
    CancelBackupActionHandler(BackupServiceBinder backupServiceBinder,
                              AutoResumeLastActionModel autoResumeLastActionModel) {
        this.backupServiceBinder = backupServiceBinder;
        this.autoResumeLastActionModel = autoResumeLastActionModel;
    }

    @Override
    public boolean handle(final String action) {
        if (action.equals("CANCEL_BACKUP_NOTIFICATION_ACTION")) {
            // The binder may hold no service; in that case only the model is cancelled.
            if (backupServiceBinder.getBackupService().isPresent()) {
                backupServiceBinder.getBackupService().get().stopForeground(true);
            }
            // Runs whether or not a service was present, so resumption is cancelled in both cases.
            autoResumeLastActionModel.cancel();
            return true;
        }
        return false;
    }
}
