package files.model2

import errors.ErrorCode

/**
 * Either source field may be null; code and message are always present.
 */
data class FailedFileOperationInfo(
    val code: ErrorCode,
    val message: String,
    val sourcePath: String?,
    val sourceId: String?
)
