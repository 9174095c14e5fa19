/*
 * Describes a server by URL and file extension, with a private editable flag.
 */
package app.dormerel

data class GardaroServer(
    val fileExtension: String,
    val serverUrl: String,
    private val isEditable: Boolean
)
