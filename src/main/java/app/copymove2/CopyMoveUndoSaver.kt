/*
 * Saves undo records for a finished copy or move under the request key. With undoEnabled, each
 * given file becomes a delete-operation record. Otherwise a FileInfo2 is looked up from the
 * request's first source path. Each file then becomes a copy/move record targeting that item.
 */
package app.copymove2

import app.lorberex.CacheStore
import app.lorberex.FileOperation
import app.list.items.CopyMoveRequest
import app.list.items.getFirstSourcePath
import app.model.FileInfo2
import app.remote.api.RemoteResourceService
import kotlinx.coroutines.rx3.await

class CopyMoveUndoSaver(private val undoEnabled: Boolean,
                        private val requestKey: String,
                        private val undoStorage: CacheStore,
                        private val fileInfoSource: RemoteResourceService) {

    suspend fun saveUndoRecords(sourceFiles: List<FileInfo2>, request: CopyMoveRequest) {
        if (undoEnabled) {
            val undoData = sourceFiles.map { fileInfo ->
                FileOperation.DeleteOperationData(
                    sourceFile = fileInfo
                )
            }
            undoStorage.save(requestKey, undoData)
        } else {
            // Nothing is saved when the request has no first source path or when the lookup yields
            // null.
            val sourcePath = request.getFirstSourcePath() ?: return

            val fileInfo = queryFileInfo(sourcePath, request.getSourceFiles().firstOrNull()?.parentId) ?: return

            val undoData = sourceFiles.map { fileInfo2 ->
                FileOperation.CopyMoveOperationData(
                    sourceFile = fileInfo2,
                    destinationDir = fileInfo
                )
            }
            undoStorage.save(requestKey, undoData)
        }
    }

    /**
     * The first source file's parentId chooses the call: copyFile when it is present, getThumbnail
     * otherwise. The awaited value is cast to app.result.Result, and its value is read as a
     * nullable FileInfo2.
     */
    private suspend fun queryFileInfo(sourcePath: String, parentId: String?) = if (parentId != null) {
        fileInfoSource.copyFile(sourcePath, parentId)
    } else {
        fileInfoSource.getThumbnail(sourcePath)
    }.await().let { it as app.result.Result<*> }.value as FileInfo2?
}
