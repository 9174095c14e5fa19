/*
 * Sort keys for directory listings, where sorting holds the text sent as the sort parameter, with
 * a leading minus meaning descending. Being sealed, only the nested subclasses exist, and
 * CompositeSorting joins several of them into one comma-separated key.
 */
package com.belnonex.evmelix.api.bll.directory.get

@Suppress("unused", "MemberVisibilityCanBePrivate", "CanBeParameter")
sealed class SortingOrder private constructor(val sorting: String) {

    class None() : SortingOrder("")
    class NameAscending() : SortingOrder("name")
    class NameDescending() : SortingOrder("-name")
    class TypeAscending() : SortingOrder("type")
    class TypeDescending() : SortingOrder("-type")
    class ModificationTimeAscending() : SortingOrder("mtime")
    class ModificationTimeDescending() : SortingOrder("-mtime")
    class SizeAscending() : SortingOrder("size")
    class SizeDescending() : SortingOrder("-size")
    class CompositeSorting(sortingOrder: SortingOrder, vararg sortingOrders: SortingOrder) : SortingOrder(from(sortingOrder, *sortingOrders)) {

        companion object {

            /**
             * Writes the first order, a comma, then the rest joined by commas, so TypeAscending
             * followed by NameAscending and SizeDescending gives "type,name,-size".
             */
            private fun from(sortingOrder: SortingOrder, vararg sortingOrders: SortingOrder) = StringBuilder().apply {
                append(sortingOrder.sorting)
                append(",")
                sortingOrders.joinTo(buffer = this, separator = ",", transform = { it.sorting })
            }.toString()
        }
    }
}
