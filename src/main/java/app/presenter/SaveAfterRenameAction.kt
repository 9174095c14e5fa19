/*
 * Chains two upload steps: it renames the uploaded file on the server, then runs cleanup on the
 * result.
 */
package app.presenter

import app.presenter.UploadAction.Input

class SaveAfterRenameAction(
    private val saveUploadedFileFactory: UploadCleanupAction,
    private val renameUploadedFileFactory: UploadRenameAction
    ) : UploadAction {

    override fun execute(input: Input) = uploadAndSave(input)

    /**
     * Cleanup starts only after the rename succeeds, and the renamed file replaces uploadedFile in
     * a copy of the input.
     */
    fun uploadAndSave(input: Input) =
        renameUploadedFileFactory.renameLocalFile(input)
                .flatMap { renamedFile ->
                    saveUploadedFileFactory.run(input.copy(uploadedFile = renamedFile))
                }

}
