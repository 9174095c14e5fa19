/*
 * Builds the Android notifications shown around backup and restore work: success, progress,
 * failure, reminder, a preparing message and requests to go ahead without Wi-Fi. Each public
 * method starts from the shared createNotificationCompatBuilder and gives every notification the
 * same small icon and the group key "GROUP", so the system can bundle them together. Most of them
 * open the backup screen when tapped, through PendingIntents. Retry, approve and cancel buttons
 * are NotificationCompat actions that broadcast to BackupReceiver with a fixed action string, so
 * that receiver decides what each button does. The progress methods return an unbuilt builder so
 * the caller can keep updating it.
 */
package com.belnonex.evmelix.utils.notifications

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.belnonex.evmelix.R
import com.belnonex.evmelix.activity.MainActivity
import com.belnonex.evmelix.activity.pending_intents.PendingIntents
import com.belnonex.evmelix.backup.BackupReceiver
import com.belnonex.evmelix.notification.createNotificationCompatBuilder

/**
 * A stateless singleton: each call builds a new builder and new PendingIntents, so no result is
 * shared between notifications.
 */
object BackupNotificationFactory {

    /**
     * Success notification with a title only; auto-cancel removes it once the user taps it and
     * opens the backup screen.
     */
    fun createSuccessNotification(context: Context, title: String): Notification {
        return createNotificationCompatBuilder(context)
            .setGroup("GROUP")
            .setSmallIcon(R.drawable.ic_notification_small_icon)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentTitle(title)
            .setContentIntent(createOpenBackupSettingsScreen(context))
            .setAutoCancel(true)
            .build()
    }

    /**
     * Base for progress notifications: it has no title, no auto-cancel and is not built. The
     * caller adds content, calls build() and can reuse the builder to post updated progress under
     * the same notification.
     */
    fun createProgressNotificationBuilder(context: Context): NotificationCompat.Builder {
        return createNotificationCompatBuilder(context)
            .setGroup("GROUP")
            .setSmallIcon(R.drawable.ic_notification_small_icon)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(createOpenBackupSettingsScreen(context))
    }

    /**
     * Adds a title, text and a determinate progress bar on top of the base builder above.
     */
    fun createProgressNotificationBuilder(
        context: Context,
        title: String,
        message: String,
        current: Int,
        max: Int
    ): NotificationCompat.Builder {
        // setProgress takes max before current, so current = 3 and max = 10 shows a bar 30% full;
        // false means the bar is determinate.
        return createProgressNotificationBuilder(context)
            .setContentTitle(title)
            .setContentText(message)
            .setProgress(max, current, false)
    }

    /**
     * Used as the tap target by most notifications here; a new PendingIntents helper is made on
     * each call.
     */
    private fun createOpenBackupSettingsScreen(context: Context): PendingIntent {
        return PendingIntents(context).createOpenBackupsIntent()
    }

    /**
     * Regular backup failure with Retry and Cancel buttons. Without auto-cancel, tapping the body
     * opens the backup screen and leaves the notification shown.
     */
    fun createFailNotificationForRegularBackup(
        context: Context,
        title: String,
        message: String
    ): Notification {
        return createNotificationCompatBuilder(context)
            .setGroup("GROUP")
            .setSmallIcon(R.drawable.ic_notification_small_icon)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentTitle(title)
            .setContentText(message)
            .setContentIntent(createOpenBackupSettingsScreen(context))
            .addAction(getRepeatBackupAction(context))
            .addAction(getCancelBackupNotificationAction(context))
            .build()
    }

    /**
     * Same as the regular backup failure, but Retry sends REGULAR_REPEAT_RESTORE_ACTION so the
     * receiver can tell restore apart from backup.
     */
    fun createFailNotificationForRegularRestore(
        context: Context,
        title: String,
        message: String
    ): Notification {
        return createNotificationCompatBuilder(context)
            .setGroup("GROUP")
            .setSmallIcon(R.drawable.ic_notification_small_icon)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentTitle(title)
            .setContentText(message)
            .setContentIntent(createOpenBackupSettingsScreen(context))
            .addAction(getRepeatRestoreAction(context))
            .addAction(getCancelBackupNotificationAction(context))
            .build()
    }

    /**
     * Notification shown while a backup package is prepared: a title from resources, no text, no
     * buttons and no auto-cancel.
     */
    fun createPreviewProcessingNotification(
        context: Context
    ): Notification {
        return createNotificationCompatBuilder(context)
            .setGroup("GROUP")
            .setSmallIcon(R.drawable.ic_notification_small_icon)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentTitle(context.getString(R.string.backup_package_is_preparing))
            .setContentIntent(createOpenBackupSettingsScreen(context))
            .build()
    }

    /**
     * Asks for approval to back up without Wi-Fi. There is no content intent, so tapping the body
     * does nothing and only the two buttons respond.
     */
    fun createApproveBackupNotificationWithoutWifi(
        context: Context
    ): Notification {
        val bigStyle = NotificationCompat.BigTextStyle()

        val title =
            context.resources.getString(R.string.manual_backup_no_mobile_network_available_dialog_message)
        val description =
            context.resources.getString(R.string.manual_backup_no_mobile_network_available_dialog_message)
        // Only a title longer than 32 characters is copied into the big text, so the expanded view
        // shows it in full. A 40-character title gets big text; a 20-character one leaves the
        // style empty, though it is still attached below.
        if (title.length > 32) {
            bigStyle.bigText(title)
            bigStyle.setBigContentTitle("")
        }

        return createNotificationCompatBuilder(context)
            .setGroup("GROUP")
            .setSmallIcon(R.drawable.ic_notification_small_icon)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentTitle(title)
            .setContentText(description)
            .addAction(getAgreeBackupActionWithoutWifi(context))
            .addAction(getCancelBackupNotificationAction(context))
            .setStyle(bigStyle)
            .build()
    }

    /**
     * Restore variant of the approval notification; only its approve button differs, sending
     * RESTORE_WITH_NO_WIFI_APPROVE_ACTION.
     */
    fun createApproveRestoreNotificationWithoutWifi(
        context: Context
    ): Notification {
        val bigStyle = NotificationCompat.BigTextStyle()

        val title =
            context.resources.getString(R.string.manual_backup_no_mobile_network_available_dialog_message)
        val description =
            context.resources.getString(R.string.manual_backup_no_mobile_network_available_dialog_message)
        // Same 32-character rule as in the backup approval notification.
        if (title.length > 32) {
            bigStyle.bigText(title)
            bigStyle.setBigContentTitle("")
        }

        return createNotificationCompatBuilder(context)
            .setGroup("GROUP")
            .setSmallIcon(R.drawable.ic_notification_small_icon)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentTitle(title)
            .setContentText(description)
            .addAction(getAgreeRestoreActionWithoutWifi(context))
            .addAction(getCancelBackupNotificationAction(context))
            .setStyle(bigStyle)
            .build()
    }

    /**
     * Automatic backup variant of the approval notification; its approve button sends
     * AUTOMATIC_BACKUP_WITH_NO_WIFI_APPROVE_ACTION.
     */
    fun createApproveAutomaticBackupNotificationWithoutWifi(
        context: Context
    ): Notification {
        val bigStyle = NotificationCompat.BigTextStyle()

        val title =
            context.resources.getString(R.string.manual_backup_no_mobile_network_available_dialog_message)
        val description =
            context.resources.getString(R.string.manual_backup_no_mobile_network_available_dialog_message)
        // Same 32-character rule as in the other approval notifications.
        if (title.length > 32) {
            bigStyle.bigText(title)
            bigStyle.setBigContentTitle("")
        }

        return createNotificationCompatBuilder(context)
            .setGroup("GROUP")
            .setSmallIcon(R.drawable.ic_notification_small_icon)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentTitle(title)
            .setContentText(description)
            .addAction(getAgreeAutomaticBackupActionWithoutWifi(context))
            .addAction(getCancelBackupNotificationAction(context))
            .setStyle(bigStyle)
            .build()
    }

    /**
     * Automatic backup failure with no buttons; tapping opens the backup screen and auto-cancel
     * then removes it.
     */
    fun createFailNotificationForAutomaticBackup(
        context: Context,
        title: String,
        message: String
    ): Notification {
        return createNotificationCompatBuilder(context)
            .setGroup("GROUP")
            .setSmallIcon(R.drawable.ic_notification_small_icon)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentTitle(title)
            .setContentText(message)
            .setContentIntent(createOpenBackupSettingsScreen(context))
            .setAutoCancel(true)
            .build()
    }

    /**
     * Like the automatic failure above, but tapping opens MainActivity instead of the backup
     * screen.
     */
    fun createFailNotificationWithOpenAppActionForAutomaticBackup(
        context: Context,
        title: String,
        message: String
    ): Notification {
        return createNotificationCompatBuilder(context)
            .setGroup("GROUP")
            .setSmallIcon(R.drawable.ic_notification_small_icon)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentTitle(title)
            .setContentText(message)
            .setAutoCancel(true)
            .setContentIntent(getFailAutomaticBackupOpenAppIntent(context))
            .build()
    }

    /**
     * Reminder to back up, posted at default priority while the other notifications here use high.
     */
    fun createBackupReminderNotification(
        context: Context,
        title: String,
        message: String
    ): Notification {
        return createNotificationCompatBuilder(context)
            .setGroup("GROUP")
            .setSmallIcon(R.drawable.ic_notification_small_icon)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setContentTitle(title)
            .setContentText(message)
            .setAutoCancel(true)
            .setContentIntent(createOpenBackupSettingsScreen(context))
            .build()
    }

    private fun getFailAutomaticBackupIntent(context: Context): PendingIntent {
        return PendingIntent.getBroadcast(
            context,
            0,
            Intent(context, BackupReceiver::class.java).setAction("AUTO_BACKUP_REPEAT_ACTION"),
            PendingIntent.FLAG_CANCEL_CURRENT
        )
    }

    private fun getFailAutomaticBackupOpenAppIntent(context: Context): PendingIntent {
        // The request code is the current time cut to its low 32 bits, so it can be negative and
        // changes between calls. With FLAG_UPDATE_CURRENT, a new code gives a new PendingIntent
        // instead of updating the one held by an earlier notification.
        return PendingIntent.getActivity(
            context,
            System.currentTimeMillis().toInt(),
            MainActivity.newIntent(context),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * All broadcast intents here use request code 0 and differ only by action, which is enough to
     * keep them apart. FLAG_CANCEL_CURRENT cancels any existing PendingIntent with the same action
     * first, so a button on an older notification carrying that action stops working.
     */
    private fun getFailRegularBackupIntent(context: Context): PendingIntent {
        return PendingIntent.getBroadcast(
            context,
            0,
            Intent(context, BackupReceiver::class.java).setAction("REGULAR_REPEAT_BACKUP_ACTION"),
            PendingIntent.FLAG_CANCEL_CURRENT
        )
    }

    private fun getFailRegularRestoreIntent(context: Context): PendingIntent {
        return PendingIntent.getBroadcast(
            context,
            0,
            Intent(context, BackupReceiver::class.java).setAction("REGULAR_REPEAT_RESTORE_ACTION"),
            PendingIntent.FLAG_CANCEL_CURRENT
        )
    }

    /**
     * Broadcast sent when the user approves a manual backup without Wi-Fi.
     */
    private fun getAgreeBackupWithoutWifiIntent(context: Context): PendingIntent {
        return PendingIntent.getBroadcast(
            context,
            0,
            Intent(context, BackupReceiver::class.java).setAction("BACKUP_WITH_NO_WIFI_APPROVE_ACTION"),
            PendingIntent.FLAG_CANCEL_CURRENT
        )
    }

    /**
     * Broadcast sent when the user approves a restore without Wi-Fi.
     */
    private fun getAgreeRestoreWithoutWifiIntent(context: Context): PendingIntent {
        return PendingIntent.getBroadcast(
            context,
            0,
            Intent(context, BackupReceiver::class.java).setAction("RESTORE_WITH_NO_WIFI_APPROVE_ACTION"),
            PendingIntent.FLAG_CANCEL_CURRENT
        )
    }

    /**
     * Broadcast sent when the user approves an automatic backup without Wi-Fi.
     */
    private fun getAgreeAutomaticBackupWithoutWifiIntent(context: Context): PendingIntent {
        return PendingIntent.getBroadcast(
            context,
            0,
            Intent(context, BackupReceiver::class.java).setAction("AUTOMATIC_BACKUP_WITH_NO_WIFI_APPROVE_ACTION"),
            PendingIntent.FLAG_CANCEL_CURRENT
        )
    }

    /**
     * Cancel button shared by five notifications: both regular failures and the three approval
     * requests. All of them send the same CANCEL_BACKUP_NOTIFICATION_ACTION.
     */
    private fun getCancelBackupNotificationAction(context: Context): NotificationCompat.Action {
        return NotificationCompat.Action(
            R.drawable.ic_notif_action_cancel,
            context.getString(R.string.cancel_btn_title),
            getCancelBackupNotificationIntent(context)
        )
    }

    /**
     * Retry button on the regular backup failure; it sends REGULAR_REPEAT_BACKUP_ACTION.
     */
    private fun getRepeatBackupAction(context: Context): NotificationCompat.Action {
        return NotificationCompat.Action(
            R.drawable.ic_notif_action_refresh,
            context.getString(R.string.retry),
            getFailRegularBackupIntent(context)
        )
    }

    /**
     * Retry button on the regular restore failure; it sends REGULAR_REPEAT_RESTORE_ACTION.
     */
    private fun getRepeatRestoreAction(context: Context): NotificationCompat.Action {
        return NotificationCompat.Action(
            R.drawable.ic_notif_action_refresh,
            context.getString(R.string.retry),
            getFailRegularRestoreIntent(context)
        )
    }


    /**
     * The approve button uses the refresh icon and the retry label; only its broadcast action
     * marks it as an approval.
     */
    private fun getAgreeBackupActionWithoutWifi(context: Context): NotificationCompat.Action {
        return NotificationCompat.Action(
            R.drawable.ic_action_refresh,
            context.getString(R.string.retry),
            getAgreeBackupWithoutWifiIntent(context)
        )
    }

    /**
     * Restore approval button with the same icon and label as the backup one.
     */
    private fun getAgreeRestoreActionWithoutWifi(context: Context): NotificationCompat.Action {
        return NotificationCompat.Action(
            R.drawable.ic_action_refresh,
            context.getString(R.string.retry),
            getAgreeRestoreWithoutWifiIntent(context)
        )
    }

    /**
     * Automatic backup approval button with the same icon and label as the others.
     */
    private fun getAgreeAutomaticBackupActionWithoutWifi(context: Context): NotificationCompat.Action {
        return NotificationCompat.Action(
            R.drawable.ic_action_refresh,
            context.getString(R.string.retry),
            getAgreeAutomaticBackupWithoutWifiIntent(context)
        )
    }

    /**
     * Because the action string is fixed, building any notification that has a Cancel button
     * replaces the PendingIntent behind Cancel on an older notification still shown.
     */
    private fun getCancelBackupNotificationIntent(context: Context): PendingIntent {
        return PendingIntent.getBroadcast(
            context,
            0,
            Intent(context, BackupReceiver::class.java).setAction("CANCEL_BACKUP_NOTIFICATION_ACTION"),
            PendingIntent.FLAG_CANCEL_CURRENT
        )
    }
}
