/*
 * Handles approval to run a backup without Wi-Fi. It first posts the preview-processing
 * notification, then calls RepeatBackupModel.repeatBackup() and watches the model's state on the
 * main thread. When a state reports that the backup was not repeated successfully, it posts a
 * backup-failure notification with a try-again label. Both notifications are posted under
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

public class ApproveBackupActionHandler extends BackupActionHandlerWithInternetCheck {
    private final RepeatBackupModel repeatBackupModel;
    private final DisplayNotificationActionFactory displayNotificationActionFactory;

    @Inject
    ApproveBackupActionHandler(Context context, @SnackBarMessage MessageBuilderFactory messageBuilderFactory,
                               @Network Availability availability, RepeatBackupModel repeatBackupModel, DisplayNotificationActionFactory displayNotificationActionFactory) {
        super(context, messageBuilderFactory, availability);
        this.repeatBackupModel = repeatBackupModel;
        this.displayNotificationActionFactory = displayNotificationActionFactory;
    }

    @Override
    public void handleAction() {
        // Posted before repeatBackup() is called, so the notice is up for the whole wait.
        displayBackupPackageIsPreparingNotification();
        repeatBackupModel.repeatBackup();
        // Subscribes after the repeat has started, and observeOn moves state handling to the main
        // thread. Only unsuccessful states post a notification; successful ones are ignored here.
        repeatBackupModel.getState().observeOn(AndroidSchedulers.mainThread()).subscribe(state -> {
            if (!state.getBackupSuccessfullyRepeated()) {
                displayNotificationActionFactory.create(context, BackupNotificationFactory.INSTANCE.createFailNotificationForRegularBackup(context,
                        context.getString(R.string.backup_was_failed),
                        context.getString(R.string.try_again)),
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
        return "BACKUP_WITH_NO_WIFI_APPROVE_ACTION";
    }

}
