/*
 * Describes a share link for a file or folder, with download counters, a password, a lifetime and
 * a status parsed from text labels. The query methods derive usability and limits from these
 * fields. The with-methods return changed copies. Equality and hashing depend on id alone.
 */
package app.model

data class ShareLink(val createdTimestamp: Long,
                     val path: String,
                     val timeToLive: Long,
                     val downloadMaxCount: Long,
                     val downloadsCount: Long,
                     val downloadUri: String,
                     val id: String,
                     val lastModifiedTimestamp: Long,
                     val password: String,
                     val status: ShareLinkStatus,
                     val isWritable: Boolean,
                     val fileType: FileType,
                     val pid: String,
                     val validUntil: Long,
                     val readable: Boolean,
                     val remaining: Long,
                     val hasPassword: Boolean,
                     val fileSize: Long
) {

    enum class ShareLinkStatus(private val label: String) {
        VALID("valid"),
        INVALID("invalid"),
        EXPIRED("expired");

        companion object {
            /**
             * The match is case-sensitive, and first throws NoSuchElementException when no label
             * equals the value.
             */
            fun fromLabel(value: String): ShareLinkStatus {
                return values().first { it.label == value }
            }
        }
    }

    enum class FileType() {
        FILE, DIR
    }

    val remainingDownloads get() = downloadMaxCount - downloadsCount

    fun hasNoDownloadLimit() = downloadMaxCount == 0L

    /**
     * Either the flag or a non-empty password string marks protection.
     */
    fun isPasswordProtected() = hasPassword || password.isNotEmpty()

    fun isDirectory() = fileType == FileType.DIR

    /**
     * EXPIRED counts as usable here; only INVALID does not.
     */
    fun isUsable() = status == ShareLinkStatus.VALID || status == ShareLinkStatus.EXPIRED
    fun isPermanentlyValid() = status == ShareLinkStatus.VALID && timeToLive == 0L

    fun withTimeToLive(timeToLive: Long): ShareLink {
        return copy(timeToLive = timeToLive)
    }

    fun withWritable(writable: Boolean): ShareLink {
        return copy(isWritable = writable)
    }

    fun withDownloadMaxCount(downloadMaxCount: Long): ShareLink {
        return copy(downloadMaxCount = downloadMaxCount)
    }

    fun withPassword(passcode: String): ShareLink {
        // hasPassword is kept in step with the passcode, so an empty string clears both.
        return copy(password = passcode, hasPassword = passcode.isNotEmpty())
    }
    /**
     * Two links with the same id are equal even if their other fields differ.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        return other is ShareLink && id == other.id
    }
}
