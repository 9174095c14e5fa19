package app.image4

/**
 * The bitmap made from a page's original with its edits applied, kept under [bitmapRepoId]
 * (empty until it is made).
 */
data class ModifiedImage(val bitmapRepoId: String)
