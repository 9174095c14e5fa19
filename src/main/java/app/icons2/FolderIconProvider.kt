/*
 * Maps each icon type to its unselected folder drawable and falls back to the default white folder
 * for any type missing from the table.
 */
package app.icons2

import com.belnonex.evmelix.R

class FolderIconProvider : IconProvider {
    private val iconsByType: Map<IconType, Int> = mapOf(
        IconType.DEFAULT to R.drawable.ic_folder_white,
        IconType.ENCRYPTED to R.drawable.ic_decrypt_folder,
        IconType.DECRYPTED to R.drawable.ic_decrypted_folder_white,
        IconType.AUTO_UPLOAD to R.drawable.ic_default_folder_auto_upload_list,
        IconType.SYNCED to R.drawable.ic_default_folder_sync_list,
        IconType.GIT to R.drawable.ic_default_folder_git_list
    )

    /**
     * The fallback applies only to types absent from the map, so a new IconType shows the plain
     * folder until it is added.
     */
    override fun iconFor(type: IconType): Int {
        return iconsByType[type] ?: R.drawable.ic_folder_white
    }
}
