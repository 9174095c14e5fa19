/*
 * Builds the notifications of the backup and restore flow: start and preparing notices, progress
 * bars, completion, errors and no-Wi-Fi prompts. Each one starts from a builder taken from the
 * NotificationHost and takes its title and text from ResourceIds strings. Taps open the app or the
 * backup screen through the injected IntentSupplier objects. Buttons and dismissal send broadcasts
 * to BackupReceiver, each marked by its own action string. Backup and restore variants differ
 * mainly in which repeat, approve and cancel actions they attach.
 */
package app.backup.notification

import android.app.Notification
import android.app.PendingIntent
import android.app.PendingIntent.FLAG_CANCEL_CURRENT
import android.app.PendingIntent.FLAG_IMMUTABLE
import android.app.PendingIntent.getBroadcast
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import app.backup2.ResourceIds
import app.display2.TimeFormatter
import app.notify.manager.NotificationHost
import app.report.Progress
import app.suppliers.IntentSupplier
import com.belnonex.evmelix.backup.BackupReceiver

/**
 * The two icon values are the resource ids passed to the action buttons, and sizeStringFormatter
 * is only given byte counts, in formatProgressText.
 */
class DefaultBackupNotificationFactory(
        private val cancelActionIcon: Int,
        private val approveActionIcon: Int,
        private val context: Context,
        private val notificationManager: NotificationHost,
        private val openAppIntentSupplier: IntentSupplier,
        private val openBackupScreenIntentSupplier: IntentSupplier,
        private val sizeStringFormatter: TimeFormatter) : BackupNotificationFactory {

    /**
     * Android 12 (S) and later require a PendingIntent to declare its mutability, so there this is
     * FLAG_IMMUTABLE. Older versions get FLAG_CANCEL_CURRENT, which cancels a matching earlier
     * PendingIntent before a new one is made. Only the restore no-Wi-Fi approve action and the
     * restore repeat action use it; the other actions pass FLAG_IMMUTABLE directly.
     */
    private val pendingIntentFlags =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) FLAG_IMMUTABLE else FLAG_CANCEL_CURRENT

    /**
     * Has a title and a tap target but no text, and it is started from getCompatSession, as
     * buildProgressNotification is, rather than from getSessionToken.
     */
    override fun createInitialNotification(): Notification {
        return notificationManager.getCompatSession()
                .setContentTitle(context.getString(ResourceIds.initialTitle))
                .setContentIntent(getOpenBackupScreenIntent())
                .build()
    }

    /**
     * The only notification whose tap opens the app instead of the backup screen, and auto-cancel
     * dismisses it once tapped.
     */
    override fun createErrorNotification(message: String): Notification {
        return notificationManager.getSessionToken()
                .setContentTitle(context.getString(ResourceIds.errorTitle))
                .setContentText(message)
                .setAutoCancel(true)
                .setContentIntent(getOpenAppIntent())
                .build()
    }

    /**
     * Matches createErrorNotification except that a tap opens the backup screen.
     */
    override fun createErrorBackupScreenNotification(message: String): Notification {
        return notificationManager.getSessionToken()
                .setContentTitle(context.getString(ResourceIds.errorTitle))
                .setContentText(message)
                .setContentIntent(getOpenBackupScreenIntent())
                .setAutoCancel(true)
                .build()
    }

    /**
     * Offers repeat and cancel buttons; the cancel intent is also the delete intent, so the cancel
     * action fires from that path as well.
     */
    override fun createErrorWithActions(message: String): Notification {
        return notificationManager.getSessionToken()
                .setContentTitle(context.getString(ResourceIds.errorTitle))
                .setContentText(message)
                .setContentIntent(getOpenBackupScreenIntent())
                .addAction(createRegularBackupRepeatAction())
                .addAction(createCancelBackupAction())
                .setDeleteIntent(createCancelBackupIntent())
                .build()
    }

    /**
     * Offers approve and cancel buttons. Approve sends BACKUP_WITH_NO_WIFI_APPROVE_ACTION, and
     * both cancel and dismissal send CANCEL_BACKUP_NOTIFICATION_ACTION. No content intent is set,
     * so tapping the body sends nothing.
     */
    override fun createNoWifiNotification(): Notification {
        val bigStyle = NotificationCompat.BigTextStyle()
        val title = context.getString(ResourceIds.noWifiMessage)
        val description = context.getString(ResourceIds.noWifiMessage)
        // A title over 32 characters is shown in full as big text under an empty expanded title.
        // For example, a 40-character title goes into bigText, while a 20-character one leaves the
        // style empty, though it is still set.
        if (title.length > 32) {
            bigStyle.bigText(title)
            bigStyle.setBigContentTitle("")
        }
        return notificationManager.getSessionToken()
                .setContentTitle(title)
                .setContentText(description)
                .addAction(createBackupNoWifiApproveAction())
                .addAction(createCancelBackupAction())
                .setStyle(bigStyle)
                .setDeleteIntent(createCancelBackupIntent())
                .build()
    }

    /**
     * Each progress update stamps the current time through setWhen, so the notification time follows the
     * latest update.
     */
    override fun createBackupProgressNotification(fileStatus: Progress): Notification {
        val message = context.getString(ResourceIds.backupProgressTitle)
        return buildProgressNotification(message, fileStatus)
    }

    /**
     * Restore counterpart of createErrorWithActions: repeat sends REGULAR_REPEAT_RESTORE_ACTION,
     * and both the cancel button and dismissal send CANCEL_RESTORE_NOTIFICATION_ACTION.
     */
    override fun createRestoreErrorNotification(message: String): Notification {
        return notificationManager.getSessionToken()
                .setContentTitle(context.getString(ResourceIds.restoreErrorTitle))
                .setContentText(message)
                .setContentIntent(getOpenBackupScreenIntent())
                .addAction(createRegularRestoreRepeatAction())
                .addAction(createCancelRestoreAction())
                .setDeleteIntent(createCancelRestoreIntent())
                .build()
    }

    /**
     * Differs from createRestoreStartNotification only in its title, and both are built by
     * buildOngoingNotification.
     */
    override fun createRestorePreparingNotification(): Notification {
        val message = context.getString(ResourceIds.restorePreparingTitle)
        return buildOngoingNotification(message)
    }

    /**
     * Laid out like createNoWifiNotification, but approve sends
     * RESTORE_WITH_NO_WIFI_APPROVE_ACTION, and cancel and dismissal send the restore cancel
     * broadcast.
     */
    override fun createRestoreNoWifiNotification(): Notification {
        val bigStyle = NotificationCompat.BigTextStyle()
        val title = context.getString(ResourceIds.noWifiMessage)
        val description = context.getString(ResourceIds.noWifiMessage)
        if (title.length > 32) {
            bigStyle.bigText(title)
            bigStyle.setBigContentTitle("")
        }
        return notificationManager.getSessionToken()
                .setContentTitle(title)
                .setContentText(description)
                .addAction(createRestoreNoWifiApproveAction())
                .addAction(createCancelRestoreAction())
                .setDeleteIntent(createCancelRestoreIntent())
                .setStyle(bigStyle)
                .build()
    }

    override fun createCompletedNotification(): Notification {
        return notificationManager.getSessionToken()
                .setContentTitle(context.getString(ResourceIds.completedTitle))
                .setContentText(context.getString(ResourceIds.completedMessage))
                .setAutoCancel(true)
                .setContentIntent(getOpenBackupScreenIntent())
                .build()
    }

    /**
     * Unlike createCompletedNotification, it sets a title but no text.
     */
    override fun createRestoreCompletedNotification(): Notification {
        return notificationManager.getSessionToken()
                .setContentTitle(context.getString(ResourceIds.restoreCompletedTitle))
                .setAutoCancel(true)
                .setContentIntent(getOpenBackupScreenIntent())
                .build()
    }

    override fun createRestoreStartNotification(): Notification {
        val message = context.getString(ResourceIds.restoreStartTitle)
        return buildOngoingNotification(message)
    }

    override fun createRestoreProgressNotification(fileStatus: Progress): Notification {
        val message = context.getString(ResourceIds.restoreProgressTitle)
        return buildProgressNotification(message, fileStatus)
    }

    private fun createCancelBackupAction(): NotificationCompat.Action {
        return NotificationCompat.Action(
                cancelActionIcon,
                context.getString(ResourceIds.cancelActionTitle),
                createCancelBackupIntent())
    }

    private fun createCancelRestoreAction(): NotificationCompat.Action {
        return NotificationCompat.Action(
                cancelActionIcon,
                context.getString(ResourceIds.cancelActionTitle),
                createCancelRestoreIntent())
    }

    private fun createBackupNoWifiApproveAction(): NotificationCompat.Action {
        return NotificationCompat.Action(
                approveActionIcon,
                context.getString(ResourceIds.approveActionTitle),
                createActionIntent("BACKUP_WITH_NO_WIFI_APPROVE_ACTION", FLAG_IMMUTABLE))
    }

    private fun createRestoreNoWifiApproveAction(): NotificationCompat.Action {
        return NotificationCompat.Action(
                approveActionIcon,
                context.getString(ResourceIds.approveActionTitle),
                createActionIntent("RESTORE_WITH_NO_WIFI_APPROVE_ACTION", pendingIntentFlags))
    }

    /**
     * The repeat buttons reuse the approve icon and the approve title, so only their broadcast
     * action tells them apart from approve buttons.
     */
    private fun createRegularBackupRepeatAction(): NotificationCompat.Action {
        return NotificationCompat.Action(
                approveActionIcon,
                context.getString(ResourceIds.approveActionTitle),
                createActionIntent("REGULAR_REPEAT_BACKUP_ACTION", FLAG_IMMUTABLE))
    }

    private fun createRegularRestoreRepeatAction(): NotificationCompat.Action {
        return NotificationCompat.Action(
                approveActionIcon,
                context.getString(ResourceIds.approveActionTitle),
                createActionIntent("REGULAR_REPEAT_RESTORE_ACTION", pendingIntentFlags))
    }

    private fun createCancelBackupIntent(): PendingIntent {
        return createActionIntent("CANCEL_BACKUP_NOTIFICATION_ACTION", FLAG_IMMUTABLE)
    }

    private fun createCancelRestoreIntent(): PendingIntent {
        return createActionIntent("CANCEL_RESTORE_NOTIFICATION_ACTION", FLAG_IMMUTABLE)
    }

    /**
     * Every action broadcast uses request code 0 and an explicit BackupReceiver component, so the
     * intents differ only by action. Intent.filterEquals compares the action, so each action
     * string gets its own PendingIntent. Building one again with FLAG_CANCEL_CURRENT cancels the
     * earlier instance.
     */
    private fun createActionIntent(action: String, flags: Int): PendingIntent {
        val intent = Intent(context, BackupReceiver::class.java)
        intent.action = action
        return getBroadcast(context, 0, intent, flags)
    }

    /**
     * The bar is determinate with a maximum of 100 and is driven by bytes, while the text shows
     * both file counts and byte sizes.
     */
    private fun buildProgressNotification(title: String, progress: Progress): Notification {
        return notificationManager.getCompatSession()
                .setContentTitle(title)
                .setContentText(formatProgressText(progress))
                .setProgress(100, calculateProgressPercent(progress), false)
                .setContentIntent(getOpenBackupScreenIntent())
                .setWhen(System.currentTimeMillis())
                .build()
    }

    /**
     * Marked both ongoing and auto-cancel, and unlike the error and no-Wi-Fi notifications it gets
     * no delete intent.
     */
    private fun buildOngoingNotification(title: String): Notification {
        return notificationManager.getSessionToken()
                .setContentTitle(title)
                .setContentIntent(getOpenBackupScreenIntent())
                .setAutoCancel(true)
                .setOngoing(true)
                .build()
    }

    /**
     * Fills progressFormat with the processed count, the overall count, the formatted processed
     * bytes and the formatted overall bytes, in that order, so the resource must take four
     * arguments in that order.
     */
    private fun formatProgressText(progress: Progress): String {
        return context.getString(
                ResourceIds.progressFormat,
                progress.processed,
                progress.overall,
                sizeStringFormatter.format(progress.processedBytes),
                sizeStringFormatter.format(progress.overallBytes))
    }

    /**
     * Returns the integer percent of bytes done. For example, 512 of 2048 bytes gives 51200 / 2048
     * = 25. A zero or negative total becomes 1 so the division cannot throw; with 0 bytes
     * processed the result is then 0.
     */
    private fun calculateProgressPercent(progress: Progress): Int {
        val totalSize: Long = if (progress.overallBytes <= 0) {
            1
        } else {
            progress.overallBytes
        }
        // Multiplying before dividing keeps the integer precision: 512 / 2048 would already be 0
        // before the * 100.
        return (progress.processedBytes * 100 / totalSize).toInt()
    }

    /**
     * Both suppliers are asked on every build, and their result is cast to PendingIntent, which
     * throws ClassCastException for any other type.
     */
    private fun getOpenAppIntent(): PendingIntent {
        return openAppIntentSupplier.get() as PendingIntent
    }

    private fun getOpenBackupScreenIntent(): PendingIntent {
        return openBackupScreenIntentSupplier.get() as PendingIntent
    }
}
