package util

/**
 * Small collection helpers.
 */
object CollectionUtils2 {
    /** An unmodifiable list holding just [item]. */
    @JvmStatic
    fun <T> singletonList(item: T): List<T> = java.util.Collections.singletonList(item)
}
