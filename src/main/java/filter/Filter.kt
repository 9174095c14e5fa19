package filter

/**
 * Decides whether a value passes (e.g. a detected polygon or detection status that is stable
 * enough to act on).
 */
interface Filter {
    fun accept(param: Any): Boolean
}
