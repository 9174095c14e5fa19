/*
 * Turns a batch delete response into a Result wrapping a BatchDeleteResult. Its done list comes
 * from DeletedFileInfoMapper and its failed list from ErrorMapper. Both helpers share the
 * Converter given here, and each list keeps the order of the response.
 */
package filesystem

import com.belnonex.evmelix.api.bll.filesystem.response.DeleteResponse
import app.convert.Converter
import app.convert.DefaultPreferenceValues
import app.decode.Transformer
import files.model2.BatchDeleteResult
import session.Result

class DeleteResultMapper constructor(private val normalizationStrategy: Converter = DefaultPreferenceValues()) :
    Transformer<DeleteResponse, Result> {
    private val deletedFileInfoMapper = DeletedFileInfoMapper(normalizationStrategy)
    private val errorMapper = ErrorMapper(normalizationStrategy)

    override fun transform(response: DeleteResponse): Result = Result(toDeleteResult(response))

    private fun toDeleteResult(response: DeleteResponse) =
        BatchDeleteResult(
            done = normalizationStrategy.convertList(response.done).map {
                deletedFileInfoMapper.transform(it)
            },
            failed = normalizationStrategy.convertList(response.failed).map { errorMapper.toFailedOperation(it) }
        )
}
