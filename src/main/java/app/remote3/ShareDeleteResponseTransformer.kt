/*
 * Turns the responses of a batch share deletion into one result listing ids of deleted shares and
 * details of failed ones. Each response is classed by its code, its id and message are trimmed
 * through the Converter, and its share type maps to file or directory.
 */
package app.remote3

import com.belnonex.evmelix.api.connection.gateway.exceptions.ErrorCode
import app.convert.Converter
import app.convert.DefaultPreferenceValues
import app.decode.Transformer
import app.model.ShareLink
import com.belnonex.evmelix.api.bll.share.delete.DeleteShareResponse
import files.model2.BatchDeleteShareResult
import files.model2.OperationResult
import sharing.ShareType

class ShareDeleteResponseTransformer(private val normalizationStrategy: Converter = DefaultPreferenceValues()) :
    Transformer<List<DeleteShareResponse>, BatchDeleteShareResult> {
    override fun transform(response: List<DeleteShareResponse>): BatchDeleteShareResult {
        // Only code 200 counts as success (only its id is kept); every other code, including other
        // 2xx values, lands in the failed list.
        val (successResponses, failureResponses) = response.partition { it.code == 200 }
        return BatchDeleteShareResult(
            done = successResponses.map { it.toSuccessItem().id },
            failed = failureResponses.map { it.toFailureItem() }
        )
    }

    private fun DeleteShareResponse.toSuccessItem() = OperationResult.Success(
        id = normalizationStrategy.trimString(id),
        fileType = toShareType()
    )

    /**
     * Failures keep the code as an ErrorCode looked up from the converted integer, plus the
     * trimmed message.
     */
    private fun DeleteShareResponse.toFailureItem() = OperationResult.Failure(
        id = normalizationStrategy.trimString(id),
        fileType = toShareType(),
        code = ErrorCode.byCode(normalizationStrategy.convertInteger(code)),
        message = normalizationStrategy.trimString(message)
    )

    private fun DeleteShareResponse.toShareType(): ShareLink.FileType {
        // A response without a share type throws IllegalArgumentException, which aborts the whole
        // batch transform, successes included.
        return when (shareType ?: throw IllegalArgumentException("Share type is missing")) {
            ShareType.SHARE_LINK -> ShareLink.FileType.FILE
            ShareType.SHARE_DIR -> ShareLink.FileType.DIR
        }
    }
}
