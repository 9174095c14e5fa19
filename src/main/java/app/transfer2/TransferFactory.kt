/*
 * Creates copy/move transfers from file infos, each one a FallbackTransfer. The same sources and
 * destination feed the default descriptors, through toSources and toSource, and the alternate
 * ones, through FileNameListSource and FileSource. The multi-source path maps responses with
 * CopyMoveResultMapper, and the single-source path uses CopyMoveSingleMapper.
 */
package app.transfer2

import api.filelist.FileNameListSource
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import app.copymove.CoreContract
import app.decode.Transformer
import app.enums.ConflictPolicy
import app.filesource2.toSource
import app.filesource2.toSources
import app.model.FileInfo2
import com.belnonex.evmelix.api.bll.filesystem.response.CopyMoveResponse
import session.Result
import contracts.FileSource
import filesystem.CopyMoveResultMapper
import filesystem.CopyMoveSingleMapper

internal class TransferFactory(private val apiClientWrapper: ApiClientWrapper) : ResultBuilder {

    private fun createTransfer(
        sources: List<FileInfo2>,
        destination: FileInfo2,
        transformer: Transformer<CopyMoveResponse, Result>
    ): CoreContract {
        // AUTONAME is fixed here, so callers cannot choose another conflict policy.
        return FallbackTransfer(
            sources.toSources(),
            destination.toSource(),
            FileNameListSource(sources),
            contracts.FileSource(destination),
            ConflictPolicy.AUTONAME,
            apiClientWrapper,
            transformer
        )
    }

    override fun createResult(sources: List<FileInfo2>, destination: FileInfo2): CoreContract =
        createTransfer(sources, destination, CopyMoveResultMapper())

    /**
     * Wraps one source in a list and uses the same construction as createResult; only the response
     * mapper differs.
     */
    fun createFromSingle(source: FileInfo2, destination: FileInfo2): CoreContract =
        createTransfer(listOf(source), destination, CopyMoveSingleMapper())
}
