/*
 * Builds the download notification. It gets a DownloadNotificationInfo from
 * NotificationInfoBuilder, then takes a builder from NotificationHost: getSessionToken when
 * nothing is failed, paused, running or queued, otherwise getCompatSession. It then sets progress
 * and text, action buttons, group, title and content intent. Each button fires a broadcast whose
 * action name is prefixed with DownloadNotificationManager's canonical class name and limited to
 * this app's package.
 */
package app.notification

import com.belnonex.evmelix.R
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import app.common.FileSizeFormatter
import app.jobs.notify.PendingIntentFactory
import app.listeners2.TrackList
import math.PercentCalculator
import app.notify.manager.NotificationHost
import errorhandling.TransferCounters

class NotificationFactory2(
        private val notificationManager: app.notify.manager.NotificationHost,
        private val pendingIntentFactory: app.jobs.notify.PendingIntentFactory
) : app.notification.NotificationFactory {

    private val infoBuilder: app.notification.NotificationInfoBuilder = NotificationInfoBuilder()

    private fun createActionIntent(context: Context, action: String): PendingIntent {
        // On API 31 and later a PendingIntent must declare its mutability, and FLAG_IMMUTABLE does
        // that. Older versions use FLAG_UPDATE_CURRENT instead.
        val flags: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        val intent = Intent(buildActionName(action))
        intent.setPackage(context.packageName)
        // Every button uses request code 0, but the intents differ by action, so each action gets
        // its own PendingIntent.
        return PendingIntent.getBroadcast(
            context,
            0,
            intent,
            flags
        )
    }

    private fun buildActionName(action: String): String {
        // For example, "PAUSE_ALL" becomes the canonical class name followed by ".PAUSE_ALL".
        return String.format("%s.%s", DownloadNotificationManager::class.java.canonicalName, action)
    }

    override fun buildNotification(context: Context, jobsBundle: TrackList, itemsCountBundle: TransferCounters): Notification {
        // The !! throws a NullPointerException if createInfo returns null.
        val info: DownloadNotificationInfo = infoBuilder.createInfo(
                context,
                jobsBundle,
                pendingIntentFactory,
                itemsCountBundle
        )!!
        return buildInfoNotification(context, info)
    }

    override fun buildInfoNotification(context: Context, notificationInfo: DownloadNotificationInfo): Notification {
        return createNotification(context, notificationInfo)
    }

    private fun createNotification(context: Context, info: DownloadNotificationInfo): Notification {
        val builder: NotificationCompat.Builder = if (isIdle(info)) {
            notificationManager.getSessionToken()
                .also { applyIndeterminateProgress(context, info, it) }
        } else {
            notificationManager.getCompatSession()
                .also { applyProgress(info, it) }
        }
        addActions(context, info, builder)
        // groupKey serves as both the group and the visible title.
        return builder.setGroup(info.groupKey).setContentTitle(info.groupKey).setContentIntent(info.contentIntent).build()
    }

    private fun applyProgress(info: DownloadNotificationInfo, builder: NotificationCompat.Builder) {
        if (!info.hasFailed) {
            // The bar's maximum is 100, and the third argument makes the bar indeterminate when
            // the size is unknown. For a failed download no progress is set, but the content text
            // still is.
            builder.setProgress(100, math.PercentCalculator.percentOf(
                info.downloadedBytes,
                info.totalBytes
            ), info.sizeUnknown)
        }
        builder.setContentText(info.contentText)
    }

    private fun applyIndeterminateProgress(context: Context, info: DownloadNotificationInfo, builder: NotificationCompat.Builder) {
        // A maximum of 0 with indeterminate off removes the bar. Making the notification not
        // ongoing lets the user dismiss it, and the text shows the formatted total size.
        builder.setProgress(0, 0, false)
        builder.setOngoing(false)
        builder.setContentText(app.common.FileSizeFormatter.format(
            info.totalBytes,
            context
        ))
    }

    /**
     * Buttons stack up. For example, one failed download plus one determinate queued download gets
     * retry, pause and clear, while an idle notification gets none, since every condition is then
     * false.
     */
    private fun addActions(context: Context, info: DownloadNotificationInfo, builder: NotificationCompat.Builder) {
        if (info.hasFailed || info.hasPaused) {
            builder.addAction(
                R.drawable.ic_tb_reload,
                context.getString(R.string.global_retry_all),
                createActionIntent(context, "RESUME_ALL")
            )
        }
        if (!info.isIndeterminate && (info.hasInProgress || info.hasInQueue)) {
            builder.addAction(
                R.drawable.ic_tb_player_pause,
                context.getString(R.string.global_pause_all),
                createActionIntent(context, "PAUSE_ALL")
            )
        }
        if (info.hasFailed || info.hasPaused || info.hasInProgress || info.hasInQueue) {
            builder.addAction(
                R.drawable.ic_tb_x,
                context.getString(R.string.global_clear_all),
                createActionIntent(context, "CANCEL_ALL")
            )
        }
    }

    private fun isIdle(info: DownloadNotificationInfo): Boolean {
        return !info.hasFailed && !info.hasPaused && !info.hasInProgress && !info.hasInQueue
    }
}
