/*
 * Processes a list of files together with the extra FileInfos that PathPairProcessor derives from
 * them, then trims certain expected failures from each batch result. Overflow entries are left out
 * of what goes to the processor, but the full source list is still included in the combined list.
 * That combined list goes through one FileListFactory run, and every emitted Result passes through
 * removeNotFoundOverflowFiles.
 */
package app.evrimex.move

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.connection.gateway.exceptions.ErrorCode
import filelist.source.FileListFactory
import files.model2.BatchDeleteResult
import app.delete.filesystem.ProgressListener
import app.directory.keys.PathPairProcessor
import app.model.FileInfo2
import session.Result

class FileKeysLoader(private val source: List<FileInfo2>, private val apiClientWrapper: ApiClientWrapper, private val toKeysAndOverflowFileInfosTransformer: PathPairProcessor) : ProgressListener {

    override fun produce(): Observable<Result> =
            (toKeysAndOverflowFileInfosTransformer
                    .process(source.filter({ fileInfo -> !fileInfo.isOverflow() })) as Single<*>)
                    .map { keysAndOverflowFileInfos ->
                        listOf(source, keysAndOverflowFileInfos as List<FileInfo2>).flatten()
                    }.flatMapObservable { paths ->
                        FileListFactory(apiClientWrapper)
                                .createFromFiles(paths)
                                .produce() as Observable<*>
                    }.map { deleteResult ->
                        removeNotFoundOverflowFiles(deleteResult as Result)
                    }

    /**
     * Error results and results without a BatchDeleteResult are passed through unchanged.
     */
    private fun removeNotFoundOverflowFiles(deleteResult: Result): Result {
        val batchResult = deleteResult.value as BatchDeleteResult?
        if (deleteResult.error == null && batchResult != null) {
            val deletedFiles = batchResult.done
            // A failure is dropped only when all three hold: its sourcePath is non-null, it ends
            // with ".n", and its code is NOT_FOUND. All other failures stay in the failed list.
            val notFoundKeyFiles = batchResult.failed.filterNot { t -> t.sourcePath != null && t.sourcePath.endsWith(".n") && t.code == ErrorCode.NOT_FOUND }
            return Result(BatchDeleteResult(deletedFiles, notFoundKeyFiles))
        } else {
            return deleteResult
        }
    }
}
