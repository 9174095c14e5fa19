package app.gallery

/**
 * The gallery's page position: the current page index and the number of pages.
 */
data class DeduplicationResult(
    val index: Int,
    val total: Int,
)
