/*
 * Cancels the work tagged for copy, move and delete commands, with copy and move going through one
 * scheduler and delete through the other.
 */
package app.file.transfer

import app.copymove.worker.CopyMoveScheduler
import app.delete.DeleteJobScheduler

internal class FileCommandCanceller(
    private val copyMoveScheduler: CopyMoveScheduler,
    private val deleteScheduler: DeleteJobScheduler
) {
    fun cancelAll() {
        copyMoveScheduler.cancelByTag("COPY_COMMAND_TAG")
        copyMoveScheduler.cancelByTag("MOVE_COMMAND_TAG")
        deleteScheduler.cancelByTag("DELETE_COMMAND_TAG")
    }
}
