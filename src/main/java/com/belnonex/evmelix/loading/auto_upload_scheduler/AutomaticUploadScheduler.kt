/*
 * Schedules the automatic upload worker through WorkManager, but only while the camera photo
 * upload setting is on. There is a periodic request at the shortest interval WorkManager allows
 * and a one-time request. Both need a connected network, and each has its own unique name, so
 * scheduling again replaces the pending request rather than adding another. Cancelling clears both
 * names and does not check the setting.
 */
package com.belnonex.evmelix.loading.auto_upload_scheduler

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AutomaticUploadScheduler @Inject constructor(context: Context,
                                                   private val preferenceSettingsManager: PreferenceSettingsManager) {

    private val workManager: WorkManager = WorkManager.getInstance(context)

    fun scheduleAutomaticUploadJobPeriodicTaskIfItsNeeded() {
        // When the setting is off, nothing is enqueued and any queued work is left in place; only
        // cancelAutomaticUploadJobTask removes it.
        if (isAutomaticUploadEnabled()) {
            val periodicRequestWork = PeriodicWorkRequest.Builder(AutomaticUploadWorker::class.java,
                                                                  PeriodicWorkRequest.MIN_PERIODIC_INTERVAL_MILLIS,
                                                                  TimeUnit.MILLISECONDS)
                .setConstraints(buildConstraints())
                .build()

            // REPLACE cancels the queued periodic work, so each call starts the period over.
            workManager.enqueueUniquePeriodicWork(PERIODIC_WORK_UNIT, ExistingPeriodicWorkPolicy.REPLACE, periodicRequestWork)
        }
    }

    fun scheduleAutomaticUploadJobTaskIfItsNeeded() {
        if (isAutomaticUploadEnabled()) {
            val oneTimeWorkRequest = OneTimeWorkRequest.Builder(AutomaticUploadWorker::class.java)
                .setConstraints(buildConstraints())
                .build()

            workManager.enqueueUniqueWork(SINGLE_WORK_UNIT, ExistingWorkPolicy.REPLACE, oneTimeWorkRequest)
        }
    }

    fun cancelAutomaticUploadJobTask() {
        workManager.apply {
            cancelUniqueWork(SINGLE_WORK_UNIT)
            cancelUniqueWork(PERIODIC_WORK_UNIT)
        }
    }

    private fun buildConstraints(): Constraints {
        return Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
    }

    private fun isAutomaticUploadEnabled(): Boolean {
        return preferenceSettingsManager.cameraPhotoUpload()
    }

    companion object {
        /**
         * These strings key the unique work, so the schedule and cancel calls must use the same
         * names.
         */
        private const val SINGLE_WORK_UNIT = "SINGLE_WORK_UNIT"
        private const val PERIODIC_WORK_UNIT = "PERIODIC_WORK_UNIT"
    }
}
