/*
 * Records an outcome carried by each State: nothing, a success, or a failure with its Throwable.
 * Success and failure name the OperationType involved, and the companion helpers extract and test
 * that type.
 */
package com.syvera.general.backup_sdk_model

import kotlin.jvm.JvmStatic

sealed class SummaryBundle {
    class None: SummaryBundle()
    class Successful(val operationType: OperationType): SummaryBundle()
    class Failed(val operationType: OperationType, val error: Throwable): SummaryBundle()

    companion object {
        @JvmStatic
        fun getOperationType(summaryBundle: SummaryBundle) = when (summaryBundle) {
            is None -> null
            is Successful -> summaryBundle.operationType
            is Failed -> summaryBundle.operationType
        }

        @JvmStatic
        fun isBackup(summaryBundle: SummaryBundle): Boolean {
            val operationType = getOperationType(summaryBundle)
            // None has no type and gives false. Successful or Failed holding either
            // Backup.Automatic or Backup.Manual gives true.
            return operationType != null && operationType is OperationType.Backup
        }

        @JvmStatic
        fun isRestore(summaryBundle: SummaryBundle): Boolean {
            val operationType = getOperationType(summaryBundle)
            return operationType != null && operationType is OperationType.Restore
        }

    }
}
