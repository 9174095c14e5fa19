/*
 * Handles approval of an automatic backup without Wi-Fi by asking AutomaticBackupScheduler to
 * schedule a one-time automatic backup job. getAction() supplies the action string this handler is
 * matched against. The network Availability and snack-bar message factory are passed on to the
 * superclass.
 */
package com.belnonex.evmelix.backup.action_handler;

import android.content.Context;

import com.syvera.automatic_backup.tasks_service.AutomaticBackupScheduler;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.core.utils.availability.Availability;
import com.belnonex.evmelix.dependency_injection.qualifiers.availability.Network;
import com.belnonex.evmelix.dependency_injection.qualifiers.message.SnackBarMessage;

import javax.inject.Inject;

public class ApproveAutomaticBackupActionHandler extends BackupActionHandlerWithInternetCheck {
    private final AutomaticBackupScheduler automaticBackupScheduler;

    @Inject
    ApproveAutomaticBackupActionHandler(Context context,
                                        @SnackBarMessage MessageBuilderFactory messageBuilderFactory,
                                        @Network Availability availability, AutomaticBackupScheduler automaticBackupScheduler) {
        super(context, messageBuilderFactory, availability);
        this.automaticBackupScheduler = automaticBackupScheduler;
    }

    @Override
    public void handleAction() {
        // Only schedules the job. The backup itself runs later under the scheduler, so this
        // returns without waiting for it.
        automaticBackupScheduler.scheduleAutomaticBackupOneTimeJobTask();
    }

    @Override
    String getAction() {
        return "AUTOMATIC_BACKUP_WITH_NO_WIFI_APPROVE_ACTION";
    }
}
