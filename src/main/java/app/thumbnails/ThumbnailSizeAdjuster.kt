package app.thumbnails

import android.graphics.Point
import com.belnonex.evmelix.core.utils.thumbnails.RawThumbnailSize
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSize

class ThumbnailSizeAdjuster(private val supportedSize: List<ThumbnailSize>) {

    private val sortedSupportedSizes = supportedSize.sortedWith(AreaComparator())

    /**
     * Finds the suitable size for thumbnails: the largest supported size
     * whose area is below twice the proposed area
     * @param proposedSize [Point] proposed size
     * @return [ThumbnailSize] or [RawThumbnailSize]
     */
    fun findClosestSize(proposedSize: Point): ThumbnailSize {
        // Doubling lets a somewhat larger size still qualify. For example, a 100x100 request gives
        // a limit of 20000, so 128x128 (16384) qualifies but 160x160 (25600) does not. Int
        // multiplication can overflow for very large points.
        val requestedArea = proposedSize.x * proposedSize.y * 2
        // The list is sorted by ascending area, so findLast returns the largest size under the
        // limit. If no size fits, the proposed size is used as is.
        return sortedSupportedSizes.findLast { it.width * it.height < requestedArea }
            ?: RawThumbnailSize(proposedSize.x, proposedSize.y)
    }

    private class AreaComparator : Comparator<ThumbnailSize> {
        override fun compare(o1: ThumbnailSize, o2: ThumbnailSize): Int {
            return (o1.width * o1.height).compareTo(o2.width * o2.height)
        }
    }
}
