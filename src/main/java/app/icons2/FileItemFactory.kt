/*
 * Picks a folder icon type for a file info by checking rules in a fixed order. It then asks the
 * plain or selected icon provider for the drawable id and wraps that id in an IndexedFile. Items
 * built from a bare file info are never selected. Entity items take their selection from the
 * checked flag.
 */
package app.icons2

import app.encrypt.filter.EncryptedFileFilter
import app.model.FileInfo2
import app.sync.filter.InMemoryRenmeBexFilter
import app.upload3.UploadPathResolver
import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.EntityItemModel
import files.IndexedFile

/**
 * Builds the folder icon item for a [FileInfo2] (or the entity-view item wrapping it);
 * checked entities get the selected icon variant.
 */
class FileItemFactory(
    private val folderIconProvider: IconProvider,
    private val selectedFolderIconProvider: IconProvider,
    private val uploadPathsProvider: UploadPathResolver,
    private val encryptedDirectoryPredicate: EncryptedFileFilter,
    private val renmeBexPredicate: InMemoryRenmeBexFilter
) {

    /**
     * This is an exact string match on the upload root, so a subfolder of it does not count.
     */
    private fun isUploadPath(fileInfo: FileInfo2): Boolean =
        fileInfo.path == uploadPathsProvider.getUploadRoot()

    /**
     * Only reached for folders the encrypted filter accepts; the isDecrypted flag then chooses
     * between the two encryption icons.
     */
    private fun encryptionTypeOf(fileInfo: FileInfo2): IconType =
        if (fileInfo.isDecrypted) IconType.DECRYPTED else IconType.ENCRYPTED

    private fun isGitFolder(fileInfo: FileInfo2): Boolean =
        fileInfo.name == ".git"

    private fun buildItem(fileInfo: FileInfo2, isSelected: Boolean): IndexedFile {
        val provider = if (isSelected) selectedFolderIconProvider else folderIconProvider
        // The first match wins. A folder named .git gets the git icon even if it is encrypted, the
        // upload root or synced. Encryption beats the upload root, and the upload root beats the
        // synced check.
        val type = when {
            isGitFolder(fileInfo) -> IconType.GIT
            encryptedDirectoryPredicate.test(fileInfo) -> encryptionTypeOf(fileInfo)
            isUploadPath(fileInfo) -> IconType.AUTO_UPLOAD
            renmeBexPredicate.isInMemoryRenmeBex(fileInfo) -> IconType.SYNCED
            else -> IconType.DEFAULT
        }
        return IndexedFile(index = provider.iconFor(type))
    }

    fun createItem(fileInfo: FileInfo2): IndexedFile = buildItem(fileInfo, isSelected = false)

    /**
     * Casts the wrapped entity to FileInfo2; an entity of any other type throws
     * ClassCastException.
     */
    fun createItemFromEntity(entity: EntityItemModel): IndexedFile =
        buildItem(entity.entity as FileInfo2, entity.isChecked)
}
