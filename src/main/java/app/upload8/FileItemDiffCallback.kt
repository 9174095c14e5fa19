package app.upload8

import androidx.recyclerview.widget.DiffUtil
import app.model.FileInfo2 as FileInfo

/**
 * DiffUtil asks areItemsTheSame first, then areContentsTheSame only for pairs it matched.
 */
class FileItemDiffCallback : DiffUtil.ItemCallback<FileInfo>() {
    override fun areContentsTheSame(oldItem: FileInfo, newItem: FileInfo): Boolean =
        oldItem.isSameFile(newItem)

    override fun areItemsTheSame(oldItem: FileInfo, newItem: FileInfo) =
        oldItem.hasSameContent(newItem)

    /**
     * Contents count as equal only when path (a renamed file keeps its id), shown name (a folder's
     * name decoded once its key is there keeps the rest), size, modification time and content hash
     * all match.
     */
    private fun FileInfo.isSameFile(other: FileInfo) =
        path() == other.path() &&
                displayName == other.displayName &&
                size() == other.size() &&
                lastModified() == other.lastModified() &&
                contentHash() == other.contentHash()

    /**
     * Following && before || precedence, items match on an equal non-empty resource id, or on an
     * equal path, or on an equal non-empty local id together with an equal local path.
     */
    private fun FileInfo.hasSameContent(other: FileInfo) =
        !resourceId().isNullOrEmpty() &&
                resourceId() == other.resourceId() ||
                path() == other.path() ||
                !localId().isNullOrEmpty() &&
                localId() == other.localId() &&
                localPath() == other.localPath()
}
