/*
 * Describes the current operation as idle, in progress or failed; the last two keep the
 * BackupAction2 that started it, and the static helpers read that action back for Java callers.
 */
package app.backup7

sealed class OperationSummary {

    class Idle : OperationSummary()

    class InProgress(val operationType: BackupAction2) : OperationSummary()

    class Failed(val operationType: BackupAction2, private val error: Throwable) : OperationSummary()

    companion object {

        @JvmStatic
        fun getOperationType(summaryBundle: OperationSummary): BackupAction2? =
            when (summaryBundle) {
                is Idle -> null
                is InProgress -> summaryBundle.operationType
                is Failed -> summaryBundle.operationType
            }

        @JvmStatic
        fun isRestoreOperation(summaryBundle: OperationSummary): Boolean {
            // Only a Restore action counts; Idle yields null, so the answer is false.
            return when (val operation = getOperationType(summaryBundle)) {
                is BackupAction2.Restore -> true
                else -> false
            }
        }
    }
}
