/*
 * Converts one failed file operation either into an ApiException, which the single mappers return,
 * or into a FailedFileOperationInfo, which the batch mappers collect. Both forms read the numeric
 * code through the Converter, resolve it with ErrorCode.byCode and trim the message the same way.
 */
package filesystem

import com.belnonex.evmelix.api.bll.filesystem.response.FailedFileOperationResponse
import com.belnonex.evmelix.api.connection.gateway.exceptions.ApiException
import app.convert.Converter
import com.belnonex.evmelix.api.connection.gateway.exceptions.ErrorCode
import files.model2.FailedFileOperationInfo

class ErrorMapper(private val normalizationStrategy: Converter) {
    fun toApiException(response: FailedFileOperationResponse): ApiException =
        ApiException(
            ErrorCode.byCode(normalizationStrategy.convertInteger(response.code)),
            normalizationStrategy.trimString(response.message)
        )

    fun toFailedOperation(response: FailedFileOperationResponse) =
        FailedFileOperationInfo(
            code = ErrorCode.byCode(normalizationStrategy.convertInteger(response.code)),
            message = normalizationStrategy.trimString(response.message),
            sourcePath = normalizationStrategy.normalizeString(response.sourcePath)
                .ifEmpty {
                    null
                },
            sourceId = normalizationStrategy.trimString(response.sourceId).ifEmpty {
                null
            }
        )
}
