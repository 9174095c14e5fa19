/*
 * Orders files so that those the ThumbnailLoadableFilter accepts sort before the rest. Files of
 * equal rank compare as equal, so a stable sort keeps their earlier order among themselves.
 */
package app.di.providers

import app.filter3.ThumbnailLoadableFilter
import app.model.FileInfo2
import java.util.Comparator

class PreviewRankComparator internal constructor(
    private val fileWithoutPreviewPredicate: ThumbnailLoadableFilter,
) : Comparator<FileInfo2> {

    fun compareByPreview(lhs: FileInfo2, rhs: FileInfo2): Int {
        val lRank = lhs.previewRank()
        val rRank = rhs.previewRank()
        return when {
            lRank > rRank -> 1
            lRank < rRank -> -1
            else -> 0
        }
    }

    /**
     * Rank is the enum ordinal: a file the filter accepts gets 0 and any other gets 1. So an
     * accepted file compared with a rejected one returns -1.
     */
    private fun FileInfo2.previewRank(): Int = if (fileWithoutPreviewPredicate.test(this)) {
        PreviewStatus.FILE_WITHOUT_PREVIEW.ordinal
    } else {
        PreviewStatus.FILE_WITH_PREVIEW.ordinal
    }

    override fun compare(lhs: FileInfo2, rhs: FileInfo2) = compareByPreview(lhs, rhs)

    private enum class PreviewStatus {
        FILE_WITHOUT_PREVIEW, FILE_WITH_PREVIEW
    }
}
