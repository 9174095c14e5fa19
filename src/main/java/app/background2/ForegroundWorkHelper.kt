/*
 * Prepares a `CoroutineWorker` to run in the foreground. It first cancels any earlier backup error
 * notification, then attaches a progress notification. On Android 12 and later, a refused
 * foreground start is logged instead of thrown, and the worker carries on without foreground
 * status.
 */
package app.background2

import android.app.ForegroundServiceStartNotAllowedException
import android.app.NotificationManager
import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import app.backup.notification.BackupNotificationFactory
import app.backup.notification.NotificationIds
import app.log.Log2

object ForegroundWorkHelper {

    /**
     * Android 10 and later get the data-sync service type. Older versions use the constructor
     * without a type.
     */
    private fun foregroundInfo(notificationFactory: BackupNotificationFactory): ForegroundInfo =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ForegroundInfo(
                NotificationIds.FOREGROUND_PROGRESS,
                notificationFactory.createInitialNotification(),
                ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
            )
        } else {
            ForegroundInfo(
                NotificationIds.FOREGROUND_PROGRESS,
                notificationFactory.createInitialNotification()
            )
        }


    suspend fun doForegroundWork(
        worker: CoroutineWorker,
        notificationFactory: BackupNotificationFactory
    ) {
        (worker.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .cancel(NotificationIds.BACKUP_ERROR)

        // Falls back to a fixed tag for anonymous worker classes, whose `simpleName` is null.
        val logTag = worker::class.simpleName ?: "BACKUP_AND_RESTORE_WORKER"
        val foregroundInfo = foregroundInfo(notificationFactory)
        // `ForegroundServiceStartNotAllowedException` exists only from API 31, so the catch is
        // limited to those versions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            worker.setForeground(foregroundInfo)
        } else {
            try {
                worker.setForeground(foregroundInfo)
            } catch (e: ForegroundServiceStartNotAllowedException) {
                Log2.error(
                    tag = logTag,
                    message = "Battery optimisation enabled, unable start ForegroundService"
                )
                Log2.debugWithException(
                    message = logTag,
                    throwable = e
                )
            }
        }
    }
}
