/*
 * Reports a batch delete as two lists: deleted entries and failures.
 */
package files.model2

data class BatchDeleteResult(
    val done: List<DeletedFileInfo>,
    val failed: List<FailedFileOperationInfo>
)
