package autoupload2

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import app.upload.factory.FullMediaAccessChecker
import app.upload.factory.UriTriggeredUploadScheduler
import com.belnonex.evmelix.loading.auto_upload_scheduler.AutomaticUploadWorker
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager
import java.util.concurrent.TimeUnit

/**
 * Policy-driven scheduler for automatic upload-related work.
 *
 * Responsibilities:
 * - Read auto-upload settings.
 * - Decide whether upload work should be enqueued or cancelled.
 * - Schedule the network-constrained periodic worker.
 * - Schedule/cancel the URI-triggered uploads.
 */
class AutoUploadScheduler(
    context: Context,
    private val preferenceSettingsManager: PreferenceSettingsManager,
    private val uriTriggeredUploadScheduler: UriTriggeredUploadScheduler,
    private val hasFullMediaAccessPredicate: FullMediaAccessChecker
) {
    /**
     * Shared process-wide WorkManager; the context is only used to obtain it.
     */
    private val workManager: WorkManager =
        WorkManager.getInstance(context)

    /**
     * Cancels all upload-related work:
     * - background job worker
     * - periodic upload worker
     * - URI-triggered uploads
     */
    fun cancelUploadWork() {
        // Unique work names here must match those used when enqueuing, or cancellation silently
        // misses the work.
        workManager.cancelUniqueWork(BACKGROUND_JOB_WORKER)
        workManager.cancelUniqueWork(PERIODIC_WORK_NAME)
        cancelUriTriggeredUploads()
    }

    /**
     * Cancels only the URI-triggered uploads.
     */
    fun cancelUriTriggeredUploads() {
        uriTriggeredUploadScheduler.cancelUploads()
    }

    /**
     * Enqueues the periodic upload worker with a network connection constraint.
     */
    private fun schedulePeriodicWork(interval: Long, policy: ExistingPeriodicWorkPolicy) {
        val workRequest =
            PeriodicWorkRequest.Builder(
                AutomaticUploadWorker::class.java,
                interval,
                TimeUnit.MILLISECONDS,
            ).setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .setRequiresBatteryNotLow(true)
                    .build()
            ).build()

        workManager.enqueueUniquePeriodicWork(
            PERIODIC_WORK_NAME,
            policy,
            workRequest
        )
    }

    /**
     * Returns whether automatic upload is enabled in user settings.
     */
    private fun isAutoUploadEnabled(): Boolean =
        preferenceSettingsManager.isAutoUploadEnabled()

    /**
     * Applies the policy without replacing already scheduled work.
     */
    fun refresh() {
        applyPolicy()
    }

    /**
     * Applies current auto-upload policy to scheduled work.
     *
     * Behavior:
     * - If auto-upload is disabled, does nothing.
     * - If auto-upload is enabled, cancels the URI-triggered uploads and re-evaluates all scheduling.
     *
     * @param replacePolicyIfRunning If true, existing scheduled work is cancelled and re-enqueued.
     */
    fun applyPolicy(replacePolicyIfRunning: Boolean = false) {
        // When auto-upload is disabled nothing is scheduled or cancelled here; cancelUploadWork
        // must be called separately for that.
        if (isAutoUploadEnabled()) {
            // URI-triggered uploads are cancelled first so reschedule starts from a clean state
            // and only re-adds them when both conditions hold.
            cancelUriTriggeredUploads()
            reschedule(replacePolicyIfRunning)
        }
    }

    /**
     * Recomputes scheduling state.
     *
     * Scheduling rules:
     *
     * 1. Periodic worker is always scheduled while auto-upload is enabled.
     *
     * 2. URI-triggered upload is scheduled ONLY when:
     * - full media access is granted
     * - auto-upload setting is enabled by the user
     */
    private fun reschedule(replacePolicyIfRunning: Boolean) {
        // Both conditions are read before scheduling so the periodic worker is enqueued regardless
        // of their values.
        val hasAllMediaAccess = hasFullMediaAccessPredicate.isFullMediaAccessGranted(Unit)
        val isAutoUploadSettingEnabled = preferenceSettingsManager.isAutoUploadSettingEnabled()

        schedulePeriodicWork(
            // 15 minutes
            interval = 900000L,
            policy = if (replacePolicyIfRunning) {
                // Replaces the running periodic request, restarting its interval timer.
                ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE
            } else {
                // An existing periodic request with the same name is left untouched, so refresh
                // does not reset its schedule.
                ExistingPeriodicWorkPolicy.KEEP
            }
        )

        // The two settings are separate checks: isAutoUploadEnabled gates all work,
        // isAutoUploadSettingEnabled only the URI trigger.
        if (hasAllMediaAccess && isAutoUploadSettingEnabled) {
            uriTriggeredUploadScheduler.scheduleIfAllowed()
        }
    }

    companion object {
        private const val PERIODIC_WORK_NAME = "PERIODIC_WORK_UNIT"
        private const val BACKGROUND_JOB_WORKER = "BackgroundJobWorker"
    }
}
