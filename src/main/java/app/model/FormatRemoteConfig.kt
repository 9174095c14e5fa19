/*
 * Immutable per-format settings: a category, an optional sub-category and three capability flags.
 */
package app.model

data class FormatRemoteConfig(
    val category: FileCategory,
    val categorySubName: FileCategory?,
    val supportedByGardaro: Boolean,
    val supportsThumbnail: Boolean,
    val apiEditable: Boolean
)
