/*
 * Reports a batch copy or move as two lists: successes and failures.
 */
package files.model2

data class BatchCopyMoveResult(
    val done: List<CopyMoveSuccessResult>,
    val failed: List<FailedFileOperationInfo>
)
