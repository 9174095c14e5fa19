/*
 * Describes one deleted entry by id and path, and whether it was a directory.
 */
package files.model2

data class DeletedFileInfo(
    val id: String,
    val path: String,
    val isDirectory: Boolean
)
