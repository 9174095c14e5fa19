/*
 * Handles the automatic-backup repeat action by choosing among three outcomes based on Wi-Fi and
 * mobile-data availability. With neither, it shows a snack-bar error. With mobile data only, it
 * posts a notification asking for approval to back up without Wi-Fi. With Wi-Fi, it schedules a
 * one-time automatic backup job through the scheduler. The decision lives in its own handle()
 * override, while getAction() and handleAction() fill the base class's hooks.
 */
package com.belnonex.evmelix.backup.action_handler;

import android.app.Notification;
import android.content.Context;

import com.syvera.automatic_backup.tasks_service.AutomaticBackupScheduler;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.core.notification.DisplayNotificationActionFactory;
import com.belnonex.evmelix.core.utils.availability.Availability;
import com.belnonex.evmelix.dependency_injection.qualifiers.availability.MobileInternet;
import com.belnonex.evmelix.dependency_injection.qualifiers.availability.Network;
import com.belnonex.evmelix.dependency_injection.qualifiers.availability.Wifi;
import com.belnonex.evmelix.dependency_injection.qualifiers.message.SnackBarMessage;
import com.belnonex.evmelix.utils.notifications.BackupNotificationFactory;
import com.belnonex.evmelix.utils.notifications.BackupNotificationObserver;

import javax.inject.Inject;

public class RepeatAutomaticBackupActionHandler extends BackupActionHandlerWithInternetCheck {

    /**
     * Kept here because the base class holds its copy privately and this class shows its own error
     * messages.
     */
    private final MessageBuilderFactory messageBuilderFactory;
    private final Availability wifiAvailability;
    private final Availability mobileInternetAvailability;
    private final DisplayNotificationActionFactory displayNotificationActionFactory;
    private final AutomaticBackupScheduler automaticBackupScheduler;

    @Inject
   RepeatAutomaticBackupActionHandler(Context context, @SnackBarMessage MessageBuilderFactory messageBuilderFactory,
                                      @Network Availability networkAvailability,
                                      @Wifi Availability wifiAvailability,
                                      @MobileInternet Availability mobileInternetAvailability,
                                      DisplayNotificationActionFactory displayNotificationActionFactory,
                                      AutomaticBackupScheduler automaticBackupScheduler) {
        super(context, messageBuilderFactory, networkAvailability);
        this.messageBuilderFactory = messageBuilderFactory;
        this.wifiAvailability = wifiAvailability;
        this.mobileInternetAvailability = mobileInternetAvailability;
        this.displayNotificationActionFactory = displayNotificationActionFactory;
        this.automaticBackupScheduler = automaticBackupScheduler;
    }

    @Override
    public boolean handle(final String action) {
        if (action.equals(getAction())) {
            if (!isInternetAvailable()) {
                showMessage(R.string.err_no_internet);
            } else if (onlyMobileInternetAvailable()) {
                Notification notification =
                        BackupNotificationFactory.INSTANCE.createApproveAutomaticBackupNotificationWithoutWifi(context);
                // Posted under the same notification ID that RepeatBackupActionHandler uses for
                // its notifications.
                displayNotificationActionFactory.create(context, notification, BackupNotificationObserver.BACKUP_INSISTENCE_NOTIFICATION_ID).execute();
            } else {
                handleAction();
            }
            // Every branch of a matched action reports it as handled, including the error case.
            return true;
        }
        return false;
    }

    private void showMessage(int messageResourceId) {
        this.messageBuilderFactory
                .create()
                .setText(messageResourceId)
                .build(context).show();
    }

    /**
     * Example: Wi-Fi off and mobile on gives true; Wi-Fi on gives false whatever mobile reports,
     * so Wi-Fi takes precedence in handle().
     */
    private boolean onlyMobileInternetAvailable() {
        return !wifiAvailability.available() && mobileInternetAvailability.available();
    }

    private boolean isInternetAvailable() {
        return wifiAvailability.available() || mobileInternetAvailability.available();
    }

    @Override
    public void handleAction() {
        automaticBackupScheduler.scheduleAutomaticBackupOneTimeJobTask();
    }

    @Override
    public String getAction() {
        return "AUTO_BACKUP_REPEAT_ACTION";
    }
}
