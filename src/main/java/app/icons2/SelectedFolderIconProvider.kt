/*
 * Selected-state counterpart of the folder icon table: the same icon types map to selected
 * drawables, and any type not listed gets the selected default folder.
 */
package app.icons2

import com.belnonex.evmelix.R

class SelectedFolderIconProvider : IconProvider {
    private val iconsByType: Map<IconType, Int> = mapOf(
        IconType.DEFAULT to R.drawable.ic_selected_folder_white,
        IconType.ENCRYPTED to R.drawable.ic_selected_decrypt_folder,
        IconType.DECRYPTED to R.drawable.ic_selected_decrypted_folder_white,
        IconType.AUTO_UPLOAD to R.drawable.ic_selected_default_folder_auto_upload_list,
        IconType.SYNCED to R.drawable.ic_selected_default_folder_sync_list,
        IconType.GIT to R.drawable.ic_selected_default_folder_git_list
    )

    /**
     * Listing the same keys as the unselected table keeps a folder's icon kind when its selection
     * toggles. A type missing here falls back to the plain selected folder.
     */
    override fun iconFor(type: IconType): Int {
        return iconsByType[type] ?: R.drawable.ic_selected_folder_white
    }
}
