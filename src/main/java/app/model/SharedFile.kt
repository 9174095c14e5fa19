/*
 * Pairs a share link with its file; two pairs are equal only when both the link, compared by id,
 * and the file, compared by path, type and timestamps, are equal.
 */
package app.model

data class SharedFile(val shareLink: ShareLink,
               val fileInfo: RemoteFileInfo
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SharedFile) return false

        if (shareLink != other.shareLink) return false
        if (fileInfo != other.fileInfo) return false

        return true
    }

    override fun hashCode(): Int {
        var result = shareLink.hashCode()
        result = 31 * result + fileInfo.hashCode()
        return result
    }
}
