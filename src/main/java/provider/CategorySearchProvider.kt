package provider

/**
 * Supplies a value of type T on each call to get.
 */
interface CategorySearchProvider<T> {
    fun get(): T
}
