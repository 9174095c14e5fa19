/*
 * Maps a display sort type to a sorting order; each named choice pairs TypeAscending with the key
 * and direction it selects, and any other value falls back to type ordering alone.
 */
package com.belnonex.evmelix.core.utils.file_view_display_params

import com.belnonex.evmelix.api.bll.directory.get.SortingOrder
import com.belnonex.evmelix.api.bll.directory.get.SortingOrder.CompositeSorting
import com.belnonex.evmelix.api.bll.directory.get.SortingOrder.ModificationTimeAscending
import com.belnonex.evmelix.api.bll.directory.get.SortingOrder.ModificationTimeDescending
import com.belnonex.evmelix.api.bll.directory.get.SortingOrder.NameAscending
import com.belnonex.evmelix.api.bll.directory.get.SortingOrder.NameDescending
import com.belnonex.evmelix.api.bll.directory.get.SortingOrder.SizeAscending
import com.belnonex.evmelix.api.bll.directory.get.SortingOrder.SizeDescending
import com.belnonex.evmelix.api.bll.directory.get.SortingOrder.TypeAscending
import com.belnonex.evmelix.core.interfaces.actions.Transformation

/**
 * Holds no state, so each transform result depends only on its argument.
 */
class SortTypeToSortOrderTransformation : Transformation<SortType, SortingOrder> {
    override fun transform(from: SortType): SortingOrder = when (from) {
        SortType.NAME_ASC -> CompositeSorting(TypeAscending(), NameAscending())
        // Example: NAME_DESC gives CompositeSorting(TypeAscending, NameDescending), so the type
        // part stays ascending while the name part runs descending.
        SortType.NAME_DESC -> CompositeSorting(TypeAscending(), NameDescending())
        SortType.DATE_ASC -> CompositeSorting(TypeAscending(), ModificationTimeAscending())
        SortType.DATE_DESC -> CompositeSorting(TypeAscending(), ModificationTimeDescending())
        SortType.SIZE_ASC -> CompositeSorting(TypeAscending(), SizeAscending())
        SortType.SIZE_DESC -> CompositeSorting(TypeAscending(), SizeDescending())
        else -> {
            // Any SortType not listed above gets type ordering only, with no name, date or size
            // key.
            TypeAscending()
        }
    }
}
