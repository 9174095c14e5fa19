/*
 * Handles the regular repeat-backup action. handle() checks Wi-Fi and mobile data itself. With
 * neither it shows a bottom-toast error, with mobile data only it posts a notification asking to
 * approve a backup without Wi-Fi, and with Wi-Fi it runs handleAction(). handleAction() first
 * posts a preparing notification, then asks the model to repeat the backup, then watches the
 * model's state on the main thread and posts a failure notification when the repeat did not
 * succeed. All of these notifications use one notification ID.
 */
package com.belnonex.evmelix.backup.action_handler;

import android.app.Notification;
import android.content.Context;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.backup.action_handler.model.RepeatBackupModel;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.core.notification.DisplayNotificationActionFactory;
import com.belnonex.evmelix.core.utils.availability.Availability;
import com.belnonex.evmelix.dependency_injection.qualifiers.availability.MobileInternet;
import com.belnonex.evmelix.dependency_injection.qualifiers.availability.Network;
import com.belnonex.evmelix.dependency_injection.qualifiers.availability.Wifi;
import com.belnonex.evmelix.dependency_injection.qualifiers.message.SnackBarMessage;
import com.belnonex.evmelix.message.BottomToastMessage;
import com.belnonex.evmelix.utils.notifications.BackupNotificationFactory;
import com.belnonex.evmelix.utils.notifications.BackupNotificationObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

public class RepeatBackupActionHandler extends BackupActionHandlerWithInternetCheck {

    private final RepeatBackupModel repeatBackupModel;
    /**
     * Error messages go through this bottom-toast factory; the snack-bar factory is handed only to
     * the base class.
     */
    private final MessageBuilderFactory bottomToastMessageBuilderFactory;
    private final Availability wifiAvailability;
    private final Availability mobileInternetAvailability;
    private final DisplayNotificationActionFactory displayNotificationActionFactory;

    @Inject
    RepeatBackupActionHandler(final Context context,
                              @SnackBarMessage MessageBuilderFactory snackBarMessageBuilderFactory,
                              @Network Availability networkAvailability,
                              RepeatBackupModel repeatBackupModel,
                              @BottomToastMessage MessageBuilderFactory bottomToastMessageBuilderFactory,
                              @Wifi Availability wifiAvailability,
                              @MobileInternet Availability mobileInternetAvailability,
                              DisplayNotificationActionFactory displayNotificationActionFactory) {
        super(context, snackBarMessageBuilderFactory, networkAvailability);
        this.repeatBackupModel = repeatBackupModel;
        this.bottomToastMessageBuilderFactory = bottomToastMessageBuilderFactory;
        this.wifiAvailability = wifiAvailability;
        this.mobileInternetAvailability = mobileInternetAvailability;
        this.displayNotificationActionFactory = displayNotificationActionFactory;
    }

    @Override
    public boolean handle(final String action) {
        if (action.equals(getAction())) {
            if (!isInternetAvailable()) {
                showMessage(R.string.err_no_internet);
            } else if (onlyMobileInternetAvailable()) {
                Notification notification =
                        BackupNotificationFactory.INSTANCE.createApproveBackupNotificationWithoutWifi(context);
                displayNotificationActionFactory.create(context, notification, BackupNotificationObserver.BACKUP_INSISTENCE_NOTIFICATION_ID).execute();
            } else {
                handleAction();
            }
            // Every branch of a matched action counts as handled.
            return true;
        }
        return false;
    }

    private void showMessage(int messageResourceId) {
        this.bottomToastMessageBuilderFactory
                .create()
                .setText(messageResourceId)
                .build(context).show();
    }

    private boolean onlyMobileInternetAvailable() {
        return !wifiAvailability.available() && mobileInternetAvailability.available();
    }

    private boolean isInternetAvailable() {
        return wifiAvailability.available() || mobileInternetAvailability.available();
    }

    /**
     * Uses the same ID as the failure and approval notifications.
     */
    private void displayBackupPackageIsPreparingNotification() {
        displayNotificationActionFactory.create(context,
                BackupNotificationFactory.INSTANCE.createPreviewProcessingNotification(context),
                BackupNotificationObserver.BACKUP_INSISTENCE_NOTIFICATION_ID)
                .execute();
    }

    @Override
    public void handleAction() {
        // The preparing notification goes up before the repeat starts; a later failure
        // notification uses the same ID.
        displayBackupPackageIsPreparingNotification();
        repeatBackupModel.repeatBackup();
        // Subscribed after repeatBackup() is requested; results are switched to the Android main
        // thread before the lambda posts any notification.
        repeatBackupModel.getState()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(state -> {
                    // Only a failed repeat produces a notification here; a successful state
                    // triggers nothing in this handler.
                    if (!state.getBackupSuccessfullyRepeated()) {
                        displayNotificationActionFactory.create(context,
                                BackupNotificationFactory.INSTANCE.createFailNotificationForRegularBackup(context,
                                        context.getString(R.string.backup_was_failed),
                                        context.getString(R.string.try_again)
                                ),
                                BackupNotificationObserver.BACKUP_INSISTENCE_NOTIFICATION_ID)
                                .execute();
                    }
                });
    }

    @Override
    public String getAction() {
        // Compared with equals in handle(), so the match is exact and case-sensitive.
        return "REGULAR_REPEAT_BACKUP_ACTION";
    }
}
