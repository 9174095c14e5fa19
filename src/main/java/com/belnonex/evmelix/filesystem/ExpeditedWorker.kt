/*
 * Base for coroutine workers that run in the foreground. Subclasses supply only the notification
 * title. getForegroundInfo builds an indeterminate progress notification that opens the app when
 * tapped. It is declared as a data-sync foreground service only when the feature flag allows.
 */
package com.belnonex.evmelix.filesystem

import android.content.Context
import android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import platform.FeatureFlags
import app.notify.manager.IdGenerator
import app.notify.manager.NotificationHost
import app.widget.PendingIntentFactory

abstract class ExpeditedWorker(
    appContext: Context,
    params: WorkerParameters,
    private val notificationManager: NotificationHost,
) : CoroutineWorker(appContext, params) {

    /**
     * Taken once per worker instance, so repeated getForegroundInfo calls reuse the same
     * notification id.
     */
    private val notificationId = IdGenerator.nextId()

    abstract fun getContentTitle(): String

    override suspend fun getForegroundInfo(): ForegroundInfo {
        val notification = notificationManager
            .compatSession
            .setContentIntent(PendingIntentFactory(applicationContext).openApp())
            .setContentTitle(getContentTitle())
            .setProgress(100, 0, true)
            .build()
        // Without the flag the service type is left out and the two-argument ForegroundInfo is
        // used.
        return if (FeatureFlags.isForegroundEnabled())
            ForegroundInfo(notificationId, notification, FOREGROUND_SERVICE_TYPE_DATA_SYNC)
        else
            ForegroundInfo(notificationId, notification)
    }
}
