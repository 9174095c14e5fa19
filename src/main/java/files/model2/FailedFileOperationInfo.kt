/*
 * Describes one failed item with its ErrorCode, a message and an optional source path or id.
 */
package files.model2

import com.belnonex.evmelix.api.connection.gateway.exceptions.ErrorCode

data class FailedFileOperationInfo(
    val code: ErrorCode,
    val message: String,
    val sourcePath: String?,
    val sourceId: String?
)
