/*
 * Reports a batch share deletion: finished items as strings, failures with their details.
 */
package files.model2

data class BatchDeleteShareResult(
    val done: List<String>,
    val failed: List<OperationResult.Failure>
)
