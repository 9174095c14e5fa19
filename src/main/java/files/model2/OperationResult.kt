/*
 * Models the outcome for a single item as a closed set of two cases.
 */
package files.model2

import app.model.ShareLink
import com.belnonex.evmelix.api.connection.gateway.exceptions.ErrorCode

/**
 * Because the interface is sealed, a when over it needs only the Success and Failure branches.
 */
sealed interface OperationResult {
    val id: String

    data class Success(
        override val id: String,
        val fileType: ShareLink.FileType
    ) : OperationResult

    /**
     * BatchDeleteShareResult collects these Failure entries in its failed list.
     */
    data class Failure(
        override val id: String,
        val fileType: ShareLink.FileType,
        val code: ErrorCode,
        val message: String
    ) : OperationResult
}
