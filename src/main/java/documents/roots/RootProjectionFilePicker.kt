/*
 * Holds one root's column values until CursorRowWriter copies them.
 */
package documents.roots

data class RootProjectionFilePicker(
    val rootId: String,
    val title: String,
    val icon: Int,
    val documentId: String,
    val flags: Int,
    val summary: String,
    val mimeTypes: String?
)
