/*
 * Snapshots a RemoteDir's FileInfo2 children and its reported child count, using empty values when
 * there is no source. It also compares two snapshots to tell whether their leading items are
 * unchanged.
 */
package app.thumbnail

import app.model.FileInfo2
import app.model.RemoteDir
import kotlin.math.min

class ThumbnailBatch(private val source: RemoteDir? = null) {

    val items: List<FileInfo2> = source?.children?.filterIsInstance<FileInfo2>() ?: emptyList()
    /**
     * The count comes from the directory info, not from items.size, so hasThumbnails is false when
     * that count is 0 even if items exist.
     */
    val count: Int = source?.info?.childCount ?: 0

    val hasItems: Boolean
        get() = items.isNotEmpty()

    val hasThumbnails: Boolean
        get() = hasItems && count > 0

    // Same size and count, and the first [limit] items unchanged
    fun matchesPrefix(other: ThumbnailBatch, limit: Int): Boolean {
        if (other.items.size != items.size || other.count != count) return false
        // With a limit of 3 and 10 items, only the first three ids and lastModified values are
        // compared. Any limit above the size checks all the items.
        for (i in 0 until min(limit, items.size)) {
            if (other.items[i].id != items[i].id
                    || other.items[i].lastModified != items[i].lastModified
            )  return false
        }
        return true
    }

}
