/*
 * Handles the repeat-restore action string by checking connectivity first, then either warning the
 * user, asking for approval, or starting the restore. The network checks use only the Wi-Fi and
 * mobile-internet availabilities. With no connection, a bottom toast is shown. With mobile data
 * only, an approval notification is posted and the restore is not started. Otherwise handleAction
 * posts a "preparing" notification, asks the model to repeat the backup, and watches the model's
 * state on the main thread, posting a failure notification if the repeat did not succeed. Every
 * notification here is posted under BACKUP_INSISTENCE_NOTIFICATION_ID.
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

public class RepeatRestoreActionHandler extends BackupActionHandlerWithInternetCheck {

    private final RepeatBackupModel repeatBackupModel;
    private final MessageBuilderFactory bottomToastMessageBuilderFactory;
    private final Availability wifiAvailability;
    private final Availability mobileInternetAvailability;
    private final DisplayNotificationActionFactory displayNotificationActionFactory;

    @Inject
    RepeatRestoreActionHandler(Context context,
                               @SnackBarMessage MessageBuilderFactory snackBarMessageBuilderFactory,
                               @Network Availability networkAvailability,
                               RepeatBackupModel backupModel,
                               @BottomToastMessage MessageBuilderFactory bottomToastMessageBuilderFactory,
                               @Wifi Availability wifiAvailability,
                               @MobileInternet Availability mobileInternetAvailability,
                               DisplayNotificationActionFactory displayNotificationActionFactory) {
        // The snack-bar factory and network availability go only to the superclass; this class
        // shows its own message through the bottom-toast factory.
        super(context, snackBarMessageBuilderFactory, networkAvailability);
        this.repeatBackupModel = backupModel;
        this.bottomToastMessageBuilderFactory = bottomToastMessageBuilderFactory;
        this.wifiAvailability = wifiAvailability;
        this.mobileInternetAvailability = mobileInternetAvailability;
        this.displayNotificationActionFactory = displayNotificationActionFactory;
    }

    @Override
    public boolean handle(String action) {
        // A null action throws NullPointerException here. Any non-matching string returns false
        // without side effects, while a match returns true whichever branch below ran.
        if (action.equals(getAction())) {
            // With neither Wi-Fi nor mobile internet, only the err_no_internet toast is shown and
            // nothing is posted or started.
            if(!isInternetAvailable()){
                showMessage(R.string.err_no_internet);
            } else {
                // If Wi-Fi is up, the restore starts directly even when mobile data is also up.
                // Only the case Wi-Fi off and mobile on takes the approval-notification path.
                if (onlyMobileInternetAvailable()) {
                    Notification notification =
                            BackupNotificationFactory.INSTANCE.createApproveRestoreNotificationWithoutWifi(context);
                    displayNotificationActionFactory.create(context,
                            notification, BackupNotificationObserver.BACKUP_INSISTENCE_NOTIFICATION_ID).execute();
                } else {
                    handleAction();
                }
            }
            return true;
        }
        return false;
    }

    private void showMessage(int resourceId) {
        bottomToastMessageBuilderFactory
                .create()
                .setText(resourceId)
                .build(context)
                .show();
    }

    /**
     * Worked cases: Wi-Fi false and mobile true gives true; Wi-Fi true with either mobile value
     * gives false; both false gives false, but handle has already returned the toast by then.
     */
    private boolean onlyMobileInternetAvailable() {
        return (!wifiAvailability.available()
                && mobileInternetAvailability.available());
    }

    /**
     * True when at least one of the two transports is available; the network availability held by
     * the superclass is not consulted.
     */
    private boolean isInternetAvailable() {
        return (wifiAvailability.available()
                || mobileInternetAvailability.available());
    }

    private void displayBackupPackageIsPreparingNotification(){
        displayNotificationActionFactory.create(context,
                BackupNotificationFactory.INSTANCE.createPreviewProcessingNotification(context),
                BackupNotificationObserver.BACKUP_INSISTENCE_NOTIFICATION_ID).execute();
    }

    @Override
    public void handleAction() {
        // The "preparing" notification is posted before the repeat starts; a later failure
        // notification uses the same id.
        displayBackupPackageIsPreparingNotification();
        // The repeat is started before the state stream below is subscribed.
        repeatBackupModel.repeatBackup();
        repeatBackupModel
                .getState()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(state -> {
                    // Only an unsuccessful state produces output; a successful state does nothing
                    // here.
                    if(!state.getBackupSuccessfullyRepeated()){
                        Notification n = BackupNotificationFactory.INSTANCE.createFailNotificationForRegularRestore(context,
                                context.getString(R.string.restore_was_failed),
                                context.getString(R.string.try_again));
                        displayNotificationActionFactory.create(context, n,
                                BackupNotificationObserver.BACKUP_INSISTENCE_NOTIFICATION_ID)
                                .execute();
                    }
                });
    }

    @Override
    public String getAction() {
        // handle compares incoming actions against this exact string.
        return "REGULAR_REPEAT_RESTORE_ACTION";
    }
}
