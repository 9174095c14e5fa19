/*
 * Builds the IndexedFile icon descriptor shown for a file. A base icon resource id comes from one
 * of four converters, chosen by whether the item is selected and whether it counts as encrypted,
 * applied to the icon type FileTypeResolver assigns to the file. When thumbnails are enabled, both
 * sizes are positive and the resolver reports the file as editable, a bitmap-pool thumbnail is
 * attached, plus a processing drawable for videos; otherwise only the base icon is returned.
 */
package app.icons

import app.cache2.BitmapPool
import app.crypto.EncryptionManager
import app.crypto.FileProcessingManager
import app.filetype2.FileTypeResolver
import app.model.FileInfo2
import com.belnonex.evmelix.R
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager
import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.EntityItemModel
import files.IndexedFile

class FileIconProvider (
    private val thumbnailCacheManager: BitmapPool,
    private val preferenceSettingsManager: PreferenceSettingsManager,
    private val encryptionManager: EncryptionManager,
    private val plainFileIconResourceManager: app.ralretor.Converter,
    private val plainSelectedFileIconResourceManager: app.ralretor.Converter,
    private val encryptedFileIconResourceManager: app.ralretor.Converter,
    private val encryptedSelectedFileIconResourceManager: app.ralretor.Converter,
    private val formatRemoteConfigRepository: FileTypeResolver,
    private val fileProcessingManager: FileProcessingManager,
) {
    /**
     * Each converter gets the same icon type, so only the selected and encrypted styling differs
     * between the four results.
     */
    private fun selectIconResId(fileInfo: FileInfo2, isSelected: Boolean): Int {
        val isEncrypted = isEncrypted(fileInfo)
        val iconType = formatRemoteConfigRepository.iconForFile(fileInfo)
        return if (isSelected) {
            if (isEncrypted) {
                encryptedSelectedFileIconResourceManager.convert(iconType)
            } else {
                plainSelectedFileIconResourceManager.convert(iconType)
            }
        } else {
            if (isEncrypted) {
                encryptedFileIconResourceManager.convert(iconType)
            } else {
                plainFileIconResourceManager.convert(iconType)
            }
        }
    }

    /**
     * A file flagged as encrypted still gets plain icons while encryption is disabled in the
     * EncryptionManager.
     */
    private fun isEncrypted(fileInfo: FileInfo2): Boolean =
        fileInfo.isEncrypted && encryptionManager.isEncryptionEnabled()

    /**
     * The thumbnail setting is read from preferences on each call that omits it; a width or height
     * of zero, as with the ItemIconProvider defaults, always gives the icon-only result.
     */
    fun createFileIcon(
        fileInfo: FileInfo2,
        width: Int,
        height: Int,
        isSelected: Boolean = false,
        isThumbnailsEnabled: Boolean = preferenceSettingsManager.isThumbnailsEnabled()
    ): IndexedFile {
        val iconResId = selectIconResId(fileInfo, isSelected)
        return if (isThumbnailsEnabled && width > 0 && height > 0 &&
                formatRemoteConfigRepository.isEditable(fileInfo)
        ) {
            if (fileProcessingManager.isVideo(fileInfo)) {
                IndexedFile(
                    iconResId,
                    thumbnailCacheManager.getFile(
                    fileInfo,
                    width,
                    height
                ), R.drawable.ic_processing_file)
            } else {
                IndexedFile(
                    iconResId,
                    thumbnailCacheManager.getFile(
                        fileInfo,
                        width,
                        height
                    )
                )
            }
        } else {
            IndexedFile(selectIconResId(fileInfo, isSelected))
        }
    }

    /**
     * entity.entity must be a FileInfo2, otherwise the cast throws ClassCastException; the item's
     * checked state selects the selected icon variant.
     */
    fun createEntityIcon(entity: EntityItemModel, width: Int, height: Int) = createFileIcon(
        entity.entity as FileInfo2, width, height, entity.isChecked
    )
}
