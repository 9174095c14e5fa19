/*
 * Holds what one auto-upload folder row needs: the folder, its two listeners, the loading state,
 * the container width and a thumbnail provider result. The provider result stays private and is
 * read only through the getters and hasSameThumbnails.
 */
package com.belnonex.evmelix.settings.presentation.folder_auto_upload.recycler.view_holder

import androidx.core.util.Pair

import com.belnonex.evmelix.loading.auto_upload.AutoUploadSourceFolder
import com.belnonex.evmelix.loading.camera_upload.base.document_file.DocumentFileContract
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.context_menu.FolderContextMenuClickListener
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail.FileThumbnail
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail_provider.ThumbnailProviderRespond
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.use_case.OnChangeFolderState

/**
 * This state is used to keep immutable data for folder upload with them
 */
data class AutoUploadVHState(
        val folder: AutoUploadSourceFolder,
        private val providerRespond: ThumbnailProviderRespond,
        val currentLoadingState: ThumbnailsLoadingState,
        val changeFolderStateListener: OnChangeFolderState,
        val contextMenuClickListener: FolderContextMenuClickListener,
        val containerWidth: Int,
) {
    /**
     * Read from the provider result on every access rather than stored in this state.
     */
    val totalAmountOfThumbnails: Long
        get() = providerRespond.allDataCounted

    /**
     * Each entry pairs a thumbnail with its document file, as loaded by the provider.
     */
    val thumbnailsData: List<Pair<FileThumbnail, DocumentFileContract>>
        get() = providerRespond.loadedData

    /**
     * Compares only the thumbnail data, using the provider result's own check; folder, listeners,
     * loading state and width are ignored, unlike the generated equals.
     */
    fun hasSameThumbnails(other: AutoUploadVHState): Boolean {
        return providerRespond.isDataEquals(other.providerRespond)
    }
}
