/*
 * Data class holding the optional search filters, each nullable, with value equality and copy.
 */
package app.filetype

data class SearchParams(
        val language: String?,
        val minSize: Long?,
        val maxSize: Long?,
        val minModificationTime: Long?,
        val maxModificationTime: Long?,
        val mimeType: String?,
        val categories: List<String>?
)
