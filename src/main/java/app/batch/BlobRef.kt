package app.batch

/**
 * A picture a batch import has stored: the id the picture repository gave it.
 */
data class BlobRef(val pictureId: String)
