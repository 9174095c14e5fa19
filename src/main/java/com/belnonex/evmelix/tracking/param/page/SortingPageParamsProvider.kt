/*
 * Reports the stored sort setting as two page parameters, sorted field and direction, each derived
 * from the display preferences' sort type.
 */
package com.belnonex.evmelix.tracking.param.page

import com.belnonex.evmelix.core.tracker.param.ParamsProvider
import com.belnonex.evmelix.core.utils.file_view_display_params.SortType
import com.belnonex.evmelix.entity_view.entity_view_display_params_provider.PreferenceEntityViewDisplayParamsProvider

class SortingPageParamsProvider(
    private val displayProvider: PreferenceEntityViewDisplayParamsProvider
) : ParamsProvider<PageParams> {

    /**
     * Ascending and descending variants collapse to one field name; TYPE stays "type" and any
     * other value falls back to "name".
     */
    private fun getSortingType(): String {
        return when (displayProvider.entityViewDisplayParams.sortType) {
            SortType.DATE_ASC, SortType.DATE_DESC -> "date"
            SortType.SIZE_ASC, SortType.SIZE_DESC -> "size"
            SortType.TYPE -> "type"
            else -> "name"
        }
    }

    /**
     * TYPE counts as ascending; any unlisted type is "desc", so SIZE_DESC gives size and desc.
     */
    private fun getSortingOrder(): String {
        return when (displayProvider.entityViewDisplayParams.sortType) {
            SortType.NAME_ASC, SortType.DATE_ASC, SortType.SIZE_ASC, SortType.TYPE -> "asc"
            else -> "desc"
        }
    }

    override fun get() = PageParams()
        .add(PageParams.ID.SORTING_TYPE, getSortingType())
        .add(PageParams.ID.SORTING_ORDER, getSortingOrder())
}
