/*
 * Handles approval to run a restore without Wi-Fi. It first posts the preview-processing
 * notification, then calls RepeatBackupModel.repeatBackup() and watches the model's state on the
 * main thread. When a state reports that the repeat did not succeed, it posts a restore-failure
 * notification with the restore-failed text and a try-again label. Both notifications use
 * BACKUP_INSISTENCE_NOTIFICATION_ID.
 */
package com.belnonex.evmelix.backup.action_handler;

import android.content.Context;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.backup.action_handler.model.RepeatBackupModel;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.core.notification.DisplayNotificationActionFactory;
import com.belnonex.evmelix.core.utils.availability.Availability;
import com.belnonex.evmelix.dependency_injection.qualifiers.availability.Network;
import com.belnonex.evmelix.dependency_injection.qualifiers.message.SnackBarMessage;
import com.belnonex.evmelix.utils.notifications.BackupNotificationFactory;
import com.belnonex.evmelix.utils.notifications.BackupNotificationObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

public class ApproveRestoreActionHandler extends BackupActionHandlerWithInternetCheck {
    private final RepeatBackupModel repeatBackupModel;
    private final DisplayNotificationActionFactory displayNotificationActionFactory;

    @Inject
    ApproveRestoreActionHandler(Context context, @SnackBarMessage MessageBuilderFactory messageBuilderFactory,
                                @Network Availability availability, RepeatBackupModel repeatBackupModel,  DisplayNotificationActionFactory displayNotificationActionFactory) {
        super(context, messageBuilderFactory, availability);
        this.repeatBackupModel = repeatBackupModel;
        this.displayNotificationActionFactory = displayNotificationActionFactory;
    }

    @Override
    public void handleAction() {
        // Posted before the repeat starts, so the notice is visible for the whole wait.
        displayBackupPackageIsPreparingNotification();
        repeatBackupModel.repeatBackup();
        // Each unsuccessful state the model emits posts the failure notification, so repeated
        // failures post it repeatedly. Successful states are ignored.
        repeatBackupModel.getState().observeOn(AndroidSchedulers.mainThread()).subscribe(state -> {
            if (!state.getBackupSuccessfullyRepeated()) {
                displayNotificationActionFactory.create(context, BackupNotificationFactory.INSTANCE.createFailNotificationForRegularRestore(context,
                        context.getString(R.string.restore_was_failed), context.getString(R.string.try_again)),
                        BackupNotificationObserver.BACKUP_INSISTENCE_NOTIFICATION_ID).execute();
            }
        });
    }

    private void displayBackupPackageIsPreparingNotification() {
        displayNotificationActionFactory.create(context, BackupNotificationFactory.INSTANCE.createPreviewProcessingNotification(context),
                BackupNotificationObserver.BACKUP_INSISTENCE_NOTIFICATION_ID).execute();
    }

    @Override
    String getAction() {
        // Apart from this action name and the failure notification it builds, the handler does the
        // same steps as the backup approval handler.
        return "RESTORE_WITH_NO_WIFI_APPROVE_ACTION";
    }
}
