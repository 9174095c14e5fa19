/*
 * Gives the uploaded server file the name derived from the local file's uri and overwrites any
 * conflicting entry. It then emits the resulting file info, or the original file if the move
 * returns none.
 */
package app.presenter

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import app.enums.ConflictPolicy
import app.evrimex.move.MoveTaskFactory
import app.model.FileInfo2
import app.presenter.UploadAction.Input
import app.upload.naming.UriToFileNameTransformation
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import session.Result
import io.reactivex.rxjava3.functions.Function

/**
 * Rename already uploaded file to local file.
 */
class UploadRenameAction(
    private val apiClientWrapper: ApiClientWrapper,
    private val renameGatewayFactory: MoveTaskFactory,
    private val uriToFileNameTransformation: UriToFileNameTransformation
) : UploadAction {

    override fun execute(input: Input) = renameLocalFile(input)

    fun renameLocalFile(input: Input): Single<FileInfo2> {
        // A null uri fails the Single at once, so no server call is made.
        val uri = input.localFile.uri ?: return Single.error(IllegalArgumentException("Local file uri should not be null"))

        val targetName = uriToFileNameTransformation.transform(uri)

        return renameOnServer(input.uploadedFile, targetName)
                .map(RenameResultMapper(input.uploadedFile))
    }

    /**
     * Only the first emission of the move task is used; if the stream is empty, the Single fails
     * with NoSuchElementException.
     */
    private fun renameOnServer(file: FileInfo2, targetName: String): Single<Result> =
        (renameGatewayFactory.createMoveWithPolicy(file, targetName, ConflictPolicy.OVERWRITE, apiClientWrapper)
                .produce() as Observable<*>)
                .firstOrError()
                .map { it as Result }

    private class RenameResultMapper(private val uploadedFile: FileInfo2): Function<Result, FileInfo2> {

        /**
         * When the move result carries no file info, the unchanged uploaded file is returned, so
         * callers always receive a file.
         */
        override fun apply(result: Result): FileInfo2 {
            return result.value as FileInfo2? ?: uploadedFile
        }
    }
}
