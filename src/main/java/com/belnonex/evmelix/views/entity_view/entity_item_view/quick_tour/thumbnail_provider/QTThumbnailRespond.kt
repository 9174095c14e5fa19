/*
 * Wraps an optional FileInfo as a quick-tour thumbnail result, defaulting to no children and zero
 * members when it is null. equalsOther and getCacheableDTO let callers compare results and key
 * them in the cache.
 */
package com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider

import com.belnonex.evmelix.cache.CacheableDTO
import com.belnonex.evmelix.core.api.dal.FileInfo

private const val EMPTY_RESPOND_QUALIFIER = "Empty QTThumbnailRespond instance"

class QTThumbnailRespond(val fileInfo: FileInfo? = null) {
    val pojos = fileInfo?.childs ?: emptyList<FileInfo>()
    val membersCount = fileInfo?.membersCount ?: 0

    fun isNotEmpty() = pojos.isNotEmpty()

    fun hasInfo() = isNotEmpty() && membersCount > 0

    fun equalsOther(other: QTThumbnailRespond, inUseEntityQuantity: Int): Boolean {
        if (other.pojos.size != pojos.size || other.membersCount != membersCount) return false

        // For example, a quantity of 3 with 5 children compares only the first 3 paths, and a
        // quantity of zero or less compares no paths.
        val comparisonQuantity = minOf(inUseEntityQuantity, pojos.size)

        if (comparisonQuantity > 0) {
            (0 until comparisonQuantity).forEach { index ->
                if (other.pojos[index].path != pojos[index].path) return false
            }
        }

        return true
    }

    fun getCacheableDTO() = CacheableDTO { fileInfo?.fullPath ?: EMPTY_RESPOND_QUALIFIER }
}
