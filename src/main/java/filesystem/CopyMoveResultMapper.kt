/*
 * Converts a batch copy or move response into a Result holding a BatchCopyMoveResult that keeps
 * every entry. Succeeded entries become CopyMoveSuccessResult values built with
 * FileInfoTransformer, and failed entries go through ErrorMapper. The one Converter passed in is
 * shared by both helpers, so every field is cleaned by the same rules, and each list keeps the
 * order of the response.
 */
package filesystem

import com.belnonex.evmelix.api.bll.filesystem.response.CopyMoveResponse
import app.convert.Converter
import app.convert.DefaultPreferenceValues
import app.decode.Transformer
import files.model2.BatchCopyMoveResult
import files.model2.CopyMoveSuccessResult
import app.remote3.FileInfoTransformer
import session.Result

class CopyMoveResultMapper constructor(private val normalizationStrategy: Converter = DefaultPreferenceValues()) :
    Transformer<CopyMoveResponse, Result> {
    private val fileInfoMapper = FileInfoTransformer(normalizationStrategy)
    private val errorMapper = ErrorMapper(normalizationStrategy)
    override fun transform(response: CopyMoveResponse): Result {
        return Result(toCopyMoveResult(response))
    }

    private fun toCopyMoveResult(response: CopyMoveResponse) =
        BatchCopyMoveResult(
            done = normalizationStrategy.convertList(response.done).map {
                CopyMoveSuccessResult(
                    fileInfoMapper.toFileInfo(it),
                    sourcePath = normalizationStrategy.normalizeString(it.src).ifEmpty {
                        null
                    },
                    sourceId = normalizationStrategy.trimString(it.src_id).ifEmpty {
                        null
                    }
                )
            },
            failed = normalizationStrategy.convertList(response.failed).map {
                errorMapper.toFailedOperation(it)
            }
        )
}
