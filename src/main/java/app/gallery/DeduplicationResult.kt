package app.gallery

/**
 * Where the gallery pager stands: the zero-based index of the shown page and how many pages there are.
 */
data class DeduplicationResult(val index: Int, val total: Int)
