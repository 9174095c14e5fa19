/*
 * Picks the icon source for a list item: directories go to FileItemFactory and all other files to
 * FileIconProvider.
 */
package app.icons

import app.icons2.FileItemFactory
import app.model.FileInfo2
import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.EntityItemModel
import files.IndexedFile

class ItemIconProvider(
    private val fileImageResourceProvider: FileIconProvider,
    private val folderImageResourceProvider: FileItemFactory
) {
    /**
     * The default size of 0 by 0 makes FileIconProvider skip thumbnails, so getDefaultIcon returns
     * either a folder item or a plain file icon.
     */
    fun getIconForFileInfo(fileInfo: FileInfo2, width: Int = 0, height: Int = 0): IndexedFile = if (fileInfo.isDirectory) {
        folderImageResourceProvider.createItem(fileInfo)
    } else {
        fileImageResourceProvider.createFileIcon(fileInfo, width, height)
    }

    fun getDefaultIcon(fileInfo: FileInfo2): IndexedFile = getIconForFileInfo(fileInfo)

    /**
     * entity.entity must be a FileInfo2, otherwise the cast throws.
     */
    fun getIconForEntity(entity: EntityItemModel, width: Int, height: Int): IndexedFile =
            if ((entity.entity as FileInfo2).isDirectory) {
                folderImageResourceProvider.createItemFromEntity(entity)
            } else {
                fileImageResourceProvider.createEntityIcon(entity, width, height)
            }
}
