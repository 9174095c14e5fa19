package app.model

/**
 * A shared file together with whether its link is ready (loaded from the cache) or still to be
 * checked against the server.
 */
data class RemoteFileItem(val item: FileItem, val isReady: Boolean) {

    val store: FileItem get() = item

    val sharedFile: FileItem get() = item
}
