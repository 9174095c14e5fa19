package com.belnonex.evmelix.core.api.dal

import java.io.Serializable

/**
 * A share link or a shared directory on the server. Times are in seconds; a time to live or a
 * download maximum of 0 means no limit. The shared file itself is kept as a RemoteFileInfo built
 * from the link's pid, path, name, size and image info.
 */
class ShareLinkEntity @JvmOverloads constructor(
        created: Long,
        path: String?,
        ttl: Long,
        maxcount: Long,
        count: Long,
        uri: String?,
        id: String?,
        last_modified: Long,
        password: String?,
        status: Status?,
        writable: Boolean,
        type: FileType?,
        pid: String?,
        valid_until: Long,
        readable: Boolean,
        remaining: Long,
        has_password: Boolean,
        name: String?,
        size: Long,
        image: ImageInfo? = null,
        comment: String? = null
) : Serializable {

    val createdTimestampInSeconds: Long = created
    var path: String? = path
    var timeToLiveInSeconds: Long = ttl
    var downloadMaxCount: Long = maxcount
    val downloadsCount: Long = count
    val downloadUri: String? = uri
    val id: String? = id
    val lastModifiedTimestampInSeconds: Long = last_modified
    var password: String? = password
    val status: Status? = status
    var isWritable: Boolean = writable
    val fileType: FileType? = type
    val pid: String? = pid
    val validUntilInSeconds: Long = valid_until
    val readable: Boolean = readable
    val remaining: Long = remaining
    val comment: String? = comment
    private val hasPassword: Boolean = has_password

    /** A copy of [other] with the same values. */
    constructor(other: ShareLinkEntity) : this(
            other.createdTimestampInSeconds, other.path, other.timeToLiveInSeconds,
            other.downloadMaxCount, other.downloadsCount, other.downloadUri, other.id,
            other.lastModifiedTimestampInSeconds, other.password, other.status, other.isWritable,
            other.fileType, other.pid, other.validUntilInSeconds, other.readable, other.remaining,
            other.hasPassword, other.file.name, other.file.contentLength, other.file.imageInfo,
            other.comment
    )

    val file: RemoteFileInfo = RemoteFileInfo(pid, path, name, type == FileType.DIR, last_modified * 1000L, created * 1000L,
            size, false, readable, writable, false, null, image)

    val isDirectory: Boolean
        get() = fileType == FileType.DIR

    /**
     * Whole days the link stays valid, counting a started day as a day.
     */
    val validDays: Int
        get() = ((timeToLiveInSeconds + SECONDS_IN_DAY - 1) / SECONDS_IN_DAY).toInt()

    /**
     * Downloads left before the maximum is reached; meaningless when downloads are unlimited.
     */
    val downloadRemaining: Long
        get() = downloadMaxCount - downloadsCount

    val isUnlimitedTimeToLive: Boolean
        get() = timeToLiveInSeconds == 0L

    val isUnlimitedDownloads: Boolean
        get() = downloadMaxCount == 0L

    val isSharelinkValid: Boolean
        get() = status == Status.VALID

    /** Sets the time to live from milliseconds, the unit the edit dialog works in. */
    fun setTimeToLive(timeToLiveInMillis: Long) {
        timeToLiveInSeconds = timeToLiveInMillis / 1000L
    }

    fun hasPasswordProtection(): Boolean = hasPassword || !password.isNullOrEmpty()

    /**
     * Links are the same link when their ids are equal, whatever their settings.
     */
    override fun equals(other: Any?): Boolean = other is ShareLinkEntity && id == other.id

    override fun hashCode(): Int = id?.hashCode() ?: 0

    override fun toString(): String = "ShareLinkEntity(id=$id, path=$path, status=$status, type=$fileType)"

    enum class Status(val value: String) {
        VALID("valid"),
        INVALID("invalid"),
        EXPIRED("expired");

        companion object {
            /**
             * An unknown status string counts as INVALID.
             */
            @JvmStatic
            fun getByValue(value: String?): Status = values().firstOrNull { it.value == value } ?: INVALID
        }
    }

    enum class FileType {
        FILE, DIR
    }

    private companion object {
        const val SECONDS_IN_DAY = 24L * 60L * 60L
    }
}
