/*
 * Builds copy/move calls against the API client. List and single-file entry points both funnel
 * into one builder and differ only in the response mapper. Every call auto-renames on name
 * conflicts.
 */
package app.list.model

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import app.decode.Transformer
import app.enums.ConflictPolicy
import app.filesource2.toSource
import app.filesource2.toSources
import app.model.FileInfo2
import filecopy.CopyMoveCall
import filecopy.CopyMoveExecutor
import filesystem.CopyMoveResultMapper
import filesystem.CopyMoveSingleMapper

class CopyMoveOperationFactory(private val apiClientWrapper: ApiClientWrapper) : ListModelFactory {

    /**
     * Callers must pass only FileInfo2 elements, because the list is cast without a check.
     */
    override fun createModel(source: List<Any?>, destination: FileInfo2): CopyMoveCall =
            buildOperation(source as List<FileInfo2>, destination, CopyMoveResultMapper())

    /**
     * Wraps the one file in a list and picks CopyMoveSingleMapper instead of CopyMoveResultMapper.
     */
    fun createOperationForSingle(source: FileInfo2, destination: FileInfo2): CopyMoveCall =
            buildOperation(
                    listOf(source),
                    destination,
                    CopyMoveSingleMapper()
            )

    /**
     * Converts source files and destination to descriptors and hands them, the shared client and
     * the chosen mapper to the executor.
     */
    private fun buildOperation(
            source: List<FileInfo2>,
            destination: FileInfo2,
            transformer: Transformer<*, *>
    ): CopyMoveCall =
            CopyMoveExecutor(
                    fileListDescriptor = source.toSources(),
                    destinationDescriptor = destination.toSource(),
                    onExist = ConflictPolicy.AUTONAME,
                    apiClientWrapper = apiClientWrapper,
                    responseTransformer = transformer
            )

}
