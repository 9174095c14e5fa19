/*
 * Holds what a view holder needs for one auto-upload source folder: the folder, its loading state,
 * its listeners and the container width. The loaded items and count come from a private thumbnail
 * provider response. isSameDataAs compares only those responses.
 */
package app.upload9

import app.domain.repository.AutoUploadSourceFolder
import app.files.sync.SyncListener
import popupmenu.PhotoPopupMenu
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail_provider.ThumbnailProviderRespond

data class AutoUploadVHState(
    val folder: AutoUploadSourceFolder,
    private val providerRespond: ThumbnailProviderRespond,
    val currentLoadingState: ItemState,
    val changeFolderStateListener: SyncListener,
    val contextMenuClickListener: PhotoPopupMenu,
    val containerWidth: Int
) {

    val loadedItemList get() = providerRespond.loadedData
    val lastUpdatedTime get() = providerRespond.allDataCounted

    fun isSameDataAs(other: AutoUploadVHState): Boolean {
        return providerRespond.isDataEquals(other.providerRespond)
    }
}
