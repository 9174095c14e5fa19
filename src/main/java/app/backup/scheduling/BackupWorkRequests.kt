/*
 * Builds the WorkManager requests that run BackupWorker: a one-time manual request and a periodic
 * automatic one. Both use exponential backoff starting at OFFSET, the same constraints, and input
 * data from createInputData. That data encodes the scan mode and network type as enum ordinals,
 * plus an optional timestamp under the skip key. Only the one-time request gets TAG, and only the
 * periodic one waits FLEX_INTERVAL before its first run.
 */
package app.backup.scheduling

import androidx.work.Data
import app.background2.ScanMode
import app.backup6.NetworkType
import com.belnonex.evmelix.backup.worker.backup.BackupWorker
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import java.util.concurrent.TimeUnit

internal abstract class BackupWorkRequests {
    companion object {

        fun createOneTimeRequest(
            connectionType: NetworkType,
            skipValidation: Boolean
        ): OneTimeWorkRequest {
            // The backup type is fixed to MANUAL here; the caller chooses the network and whether
            // validation is skipped.
            return OneTimeWorkRequest.Builder(BackupWorker::class.java)
                .addTag(TAG)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, OFFSET, TimeUnit.MILLISECONDS)
                .setInputData(
                    createInputData(
                        connectionType = connectionType,
                        backupType = ScanMode.MANUAL,
                        skipValidation = skipValidation
                    )
                )
                .setConstraints(defaultConstraints())
                .build()
        }

        fun createPeriodicRequest(
            repeatInterval: Long,
            timeUnit: TimeUnit,
            connectionType: NetworkType
        ): PeriodicWorkRequest {
            // The first run waits FLEX_INTERVAL (15 minutes) after enqueueing and then repeats
            // every repeatInterval. skipValidation is always false here, so no skip key is
            // written.
            return PeriodicWorkRequest.Builder(
                BackupWorker::class.java,
                repeatInterval,
                timeUnit
            )
                .setInitialDelay(FLEX_INTERVAL, TimeUnit.MILLISECONDS)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, OFFSET, TimeUnit.MILLISECONDS)
                .setInputData(
                    createInputData(
                        connectionType = connectionType,
                        backupType = ScanMode.AUTOMATIC,
                        skipValidation = false
                    )
                )
                .setConstraints(defaultConstraints())
                .build()
        }

        /**
         * Device idle is explicitly not required, so the work may run while the device is in use.
         */
        private fun defaultConstraints(): Constraints {
            return Constraints.Builder()
                .setRequiresDeviceIdle(false)
                .build()
        }

        /**
         * Enums are stored by ordinal, so reordering ScanMode or NetworkType values changes what a
         * stored integer maps back to. The skip key holds the current time in millis and is
         * written only when skipValidation is true; otherwise the key is absent entirely.
         */
        private fun createInputData(
            connectionType: NetworkType,
            backupType: ScanMode,
            skipValidation: Boolean
        ): Data {
            return Data
                .Builder()
                .putInt(BACKUP_TYPE_KEY, backupType.ordinal)
                .putInt(CONNECTION_TYPE_KEY, connectionType.ordinal)
                .apply {
                    if (skipValidation) {
                        putLong(SKIP_VALIDATION_KEY, System.currentTimeMillis())
                    }
                }
                .build()
        }

        private const val BACKUP_TYPE_KEY = "BACKUP_TYPE_KEY"
        private const val CONNECTION_TYPE_KEY = "CONNECTION_TYPE_KEY"
        private const val SKIP_VALIDATION_KEY = "SKIP_VALIDATION_KEY"

        /**
         * Added to one-time requests only.
         */
        internal const val TAG = "BACKUP_WORKER"
        private const val FLEX_INTERVAL = 15L * 60L * 1000L // 15 minutes
        /**
         * This is the base delay for both request types. Under EXPONENTIAL backoff WorkManager
         * doubles it on each retry, giving 10 s, 20 s, 40 s and so on.
         */
        private const val OFFSET = 10L * 1000L // 10 seconds

    }
}
