/*
 * Holds a parent document id and display name, which the name producers join with the path
 * separator.
 */
package app.di7

data class SegmentedPath(
    val parentDocumentId: String,
    val displayName: String
)
