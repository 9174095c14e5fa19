package app.upload8

import androidx.recyclerview.widget.DiffUtil
import app.model.FileInfo2

/**
 * DiffUtil asks areItemsTheSame first, then areContentsTheSame only for pairs it matched.
 */
class FileItemDiffCallback : DiffUtil.ItemCallback<FileInfo2>() {
    override fun areContentsTheSame(oldItem: FileInfo2, newItem: FileInfo2): Boolean =
        oldItem.isSameFile(newItem)

    override fun areItemsTheSame(oldItem: FileInfo2, newItem: FileInfo2) =
        oldItem.hasSameContent(newItem)

    /**
     * Contents count as equal only when path (a renamed file keeps its id), shown name (a folder's
     * name decoded once its key is there keeps the rest), size, modification time and content hash
     * all match.
     */
    private fun FileInfo2.isSameFile(other: FileInfo2) =
        path() == other.path() &&
                displayName == other.displayName &&
                size() == other.size() &&
                lastModified() == other.lastModified() &&
                contentHash() == other.contentHash()

    /**
     * Following && before || precedence, items match on an equal non-empty resource id, or on an
     * equal path, or on an equal non-empty local id together with an equal local path.
     */
    private fun FileInfo2.hasSameContent(other: FileInfo2) =
        !resourceId().isNullOrEmpty() &&
                resourceId() == other.resourceId() ||
                path() == other.path() ||
                !localId().isNullOrEmpty() &&
                localId() == other.localId() &&
                localPath() == other.localPath()
}
