/*
 * Picks one outcome from a delete response in the same way as the copy and move single mapper: the
 * first deleted entry, or else the first failure as an ApiException, or else
 * EmptyResponseException.
 */
package filesystem

import com.belnonex.evmelix.api.bll.filesystem.response.DeleteResponse
import com.belnonex.evmelix.api.connection.gateway.exceptions.EmptyResponseException
import app.convert.Converter
import app.convert.DefaultPreferenceValues
import app.decode.Transformer
import session.Result

class DeleteSingleMapper constructor(normalizationStrategy: Converter = DefaultPreferenceValues()) :
    Transformer<DeleteResponse, Result> {
    private val deletedFileInfoMapper = DeletedFileInfoMapper(normalizationStrategy)
    private val errorMapper = ErrorMapper(normalizationStrategy)

    override fun transform(response: DeleteResponse): Result {
        val result = response.done?.firstOrNull()
        val error = response.failed?.firstOrNull()
        // A first done entry hides any failures, and when both lists are null or empty the
        // EmptyResponseException branch is taken.
        return when {
            result != null -> Result(deletedFileInfoMapper.transform(result))
            error != null -> Result(errorMapper.toApiException(error))
            else -> Result(EmptyResponseException())
        }
    }
}
