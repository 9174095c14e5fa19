/*
 * Reduces a copy or move response to a single Result: the first succeeded entry's file info, or
 * else the first failure as an ApiException, or else an EmptyResponseException.
 */
package filesystem

import com.belnonex.evmelix.api.bll.filesystem.response.CopyMoveResponse
import com.belnonex.evmelix.api.connection.gateway.exceptions.EmptyResponseException
import app.convert.Converter
import app.convert.DefaultPreferenceValues
import app.decode.Transformer
import app.remote3.FileInfoTransformer
import session.Result

class CopyMoveSingleMapper constructor(normalizationStrategy: Converter = DefaultPreferenceValues()) :
    Transformer<CopyMoveResponse, Result> {
    private val fileInfoMapper = FileInfoTransformer(normalizationStrategy)
    private val errorMapper = ErrorMapper(normalizationStrategy)

    override fun transform(response: CopyMoveResponse): Result {
        val result = response.done?.firstOrNull()
        val error = response.failed?.firstOrNull()
        // Success wins over failure. With done=[a, b] and failed=[e], only a is returned and b and
        // e are dropped. A null or empty list counts as absent.
        return when {
            result != null -> Result(fileInfoMapper.toFileInfo(result))
            error != null -> Result(errorMapper.toApiException(error))
            else -> Result(EmptyResponseException())
        }
    }
}
