package app.viewer

import android.net.Uri
import app.model.FileInfo2
import session.AccountManager

/**
 *
 * This class builds a URL for thumbnails in viewer based on the parameters passed in the constructor.
 */
class ThumbnailUrlBuilder constructor(
    private val currentFile: FileInfo2,
    private val nextFile: FileInfo2?,
    private val previousFile: FileInfo2?,
    private val token: String
) {
    private fun buildUrl(descriptor: String, current: String, next: String?, previous: String?): String {
        val stringBuilder = StringBuilder()
        // The account token is used here as the base URL prefix, and the path segment is appended
        // directly after it.
        stringBuilder.append(AccountManager.getInstance().token)
        stringBuilder.append("file/thumbnail?")
        stringBuilder.append("descriptor=$descriptor")
        stringBuilder.append("&current=${Uri.encode(current, "/")}")
        if (next != null) {
            stringBuilder.append("&next=${Uri.encode(next, "/")}")
        }
        if (previous != null) {
            stringBuilder.append("&previous=${Uri.encode(previous, "/")}")
        }
        // The access token is always appended last; next and previous are omitted entirely when
        // null.
        stringBuilder.append("&access_token=$token")
        return stringBuilder.toString()
    }

    /**
     * Builds url to request thumbnails for viewer for a previous, current and next section.
     * @return A String containing the URL.
     */
    fun getUrl(): String {
        // The current file's path must be non-null, otherwise this throws; neighbour paths may be
        // null.
        return buildUrl(
            "pid", currentFile.path!!,
            nextFile?.path,
            previousFile?.path
        )
    }
}
