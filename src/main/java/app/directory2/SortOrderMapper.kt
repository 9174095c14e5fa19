/*
 * Converts the sortType and groupBy of a GetDirConfig into a composite SortingOrder. Each sort
 * type picks a primary order. Date and size orders also add a name tiebreaker in the same
 * direction. buildSortOrder then puts a directory grouping in front when groupBy asks for one.
 */
package app.directory2

import app.files4.SortingOrder
import app.model.GetDirConfig
import app.sort.SortOrder
import app.sort.SortType

/**
 * Maps [GetDirConfig] to [SortingOrder].
 */
fun GetDirConfig.toSortOrder(): SortingOrder {
    // Any sort type not listed here falls back to NameAsc.
    return when (sortType) {
        SortType.NAME_ASC -> buildSortOrder(groupBy, SortingOrder.NameAsc())
        SortType.NAME_DESC -> buildSortOrder(groupBy, SortingOrder.NameDesc())
        // Example: DATE_DESC with IS_DIRECTORY_ASC gives Composite[DirectoriesFirst, DateDesc,
        // NameDesc].
        SortType.DATE_ASC -> buildSortOrder(groupBy, SortingOrder.DateAsc(), SortingOrder.NameAsc())
        SortType.DATE_DESC -> buildSortOrder(groupBy, SortingOrder.DateDesc(), SortingOrder.NameDesc())
        SortType.SIZE_ASC -> buildSortOrder(groupBy, SortingOrder.SizeAsc(), SortingOrder.NameAsc())
        SortType.SIZE_DESC -> buildSortOrder(groupBy, SortingOrder.SizeDesc(), SortingOrder.NameDesc())
        else -> buildSortOrder(groupBy, SortingOrder.NameAsc())
    }
}

/**
 * Composes sorting with an optional group-by directory ordering.
 */
private fun buildSortOrder(groupBy: SortOrder, vararg sortingOrders: SortingOrder): SortingOrder {
    return when (groupBy) {
        SortOrder.IS_DIRECTORY_ASC -> SortingOrder.Composite(
            arrayOf(SortingOrder.DirectoriesFirst(), *sortingOrders)
        )
        SortOrder.IS_DIRECTORY_DESC -> SortingOrder.Composite(
            arrayOf(SortingOrder.DirectoriesLast(), *sortingOrders)
        )
        // Even with no grouping the orders are wrapped in Composite, so every branch returns a
        // Composite.
        SortOrder.NONE -> SortingOrder.Composite(arrayOf(*sortingOrders))
    }
}
