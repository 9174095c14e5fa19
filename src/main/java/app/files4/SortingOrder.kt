package app.files4

/**
 * Order of a directory listing as the server takes it in the sort parameter: each order carries
 * its key, a leading "-" means descending, a composite joins its orders with commas.
 */
sealed class SortingOrder(val sorting: String) {

    class Unsorted : SortingOrder("")
    class NameAsc : SortingOrder("name")
    class NameDesc : SortingOrder("-name")
    class DateAsc : SortingOrder("mtime")
    class DateDesc : SortingOrder("-mtime")
    class SizeAsc : SortingOrder("size")
    class SizeDesc : SortingOrder("-size")

    /** Folders before files: the type key ascending ("dir" sorts before "file"). */
    class DirectoriesFirst : SortingOrder("type")

    /** Folders after files: the type key descending. */
    class DirectoriesLast : SortingOrder("-type")

    /** The given orders in turn; orders without a key (Unsorted) are left out. */
    class Composite(orders: Array<out SortingOrder>) :
        SortingOrder(orders.map { it.sorting }.filter { it.isNotEmpty() }.joinToString(separator = ","))
}
