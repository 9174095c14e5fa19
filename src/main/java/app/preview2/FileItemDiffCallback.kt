/*
 * Wraps a diff callback for file info so that two preview page items match, or have equal
 * contents, exactly when the wrapped callback says their fileInfo values do.
 */
package app.preview2

import androidx.recyclerview.widget.DiffUtil
import app.files.model.PreOpenPageItem

class FileItemDiffCallback (
        private val remoteFileInfoDiffCallback: app.upload8.FileItemDiffCallback
) : DiffUtil.ItemCallback<PreOpenPageItem>() {

    override fun areItemsTheSame(oldItem: PreOpenPageItem, newItem: PreOpenPageItem): Boolean {
        return remoteFileInfoDiffCallback.areItemsTheSame(oldItem.fileInfo, newItem.fileInfo)
    }

    override fun areContentsTheSame(oldItem: PreOpenPageItem, newItem: PreOpenPageItem): Boolean {
        return remoteFileInfoDiffCallback.areContentsTheSame(oldItem.fileInfo, newItem.fileInfo)
    }
}
