package app.image4

/**
 * The stored result of a picture's edits, named by its bitmap repository id (empty before one is written).
 */
data class ModifiedImage(
    val bitmapRepoId: String,
)
