/*
 * Loads the updated directory listing and applies the same file-picker filter used for cached
 * loads.
 */
package app.filepicker3

import app.functional.Transformer
import app.model.GetDirConfig
import app.model.RemoteDir
import directory.UpdatedDirectoryUseCase
import io.reactivex.rxjava3.core.Maybe

class LoadUpdatedFilePickerDirectoryUseCase(
    private val loadUpdatedDisplayDirectoryFactory: UpdatedDirectoryUseCase,
    private val loadFilePickerDirectoryTransformerFactory: FilePickerDirectoryTransformerFactory,
) : Transformer<GetDirConfig, Maybe<RemoteDir>> {

    /**
     * An error from the updated load reaches the subscriber unchanged, because the filter only
     * maps successful values.
     */
    override fun execute(input: GetDirConfig): Maybe<RemoteDir> =
        loadUpdatedDisplayDirectoryFactory.execute(input).compose(
            loadFilePickerDirectoryTransformerFactory.createTransformer()
        )

}
