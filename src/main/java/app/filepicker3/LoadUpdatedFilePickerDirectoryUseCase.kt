package app.filepicker3

import app.functional.Transformer
import app.model.GetDirConfig
import app.model.RemoteDir
import directory.UpdatedDirectoryUseCase
import qq.m_2

class LoadUpdatedFilePickerDirectoryUseCase(
    private val loadUpdatedDisplayDirectoryFactory: UpdatedDirectoryUseCase,
    private val loadFilePickerDirectoryTransformerFactory: FilePickerDirectoryTransformerFactory,
) : Transformer<GetDirConfig, m_2<RemoteDir>> {

    /**
     * Same transform as the cached load, so refreshed listings hide encrypted files in the same
     * way.
     */
    override fun execute(input: GetDirConfig): m_2<RemoteDir> =
        loadUpdatedDisplayDirectoryFactory.execute(input).e(
            loadFilePickerDirectoryTransformerFactory.createTransformer()
        )

}
