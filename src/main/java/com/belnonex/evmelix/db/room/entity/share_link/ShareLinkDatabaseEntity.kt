/*
 * Defines the Room table row for a share link that belongs to a remote file record, holding its
 * counters, timestamps, access flags, status and file metadata.
 */
package com.belnonex.evmelix.db.room.entity.share_link

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import app.model.ShareLink.FileType
import app.model.ShareLink.ShareLinkStatus
import com.belnonex.evmelix.db.room.entity.remote_file_info.RemoteFileInfoDatabaseEntity

/**
 * Each row points at a RemoteFileInfoDatabaseEntity id. Deleting or re-keying that parent row
 * deletes or re-points its share links too.
 */
@Entity(
    tableName = ShareLinkDatabaseEntity.TABLE_NAME,
    foreignKeys = [
        ForeignKey(
            entity = RemoteFileInfoDatabaseEntity::class,
            parentColumns = ["id"],
            childColumns = ["parentRemoteFileInfoId"],
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.CASCADE
        )
    ]
)
/**
 * With autoGenerate, an id of 0 makes Room assign a fresh key on insert. The other defaults build
 * an empty row whose status is EXPIRED.
 */
data class ShareLinkDatabaseEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val createdTimestamp: Long = 0,
    val timeToLive: Long = 0,
    val lastModifiedTimestamp: Long = 0,
    val downloadMaxCount: Long = 0,
    val downloadsCount: Long = 0,
    val downloadUri: String = "",
    val path: String = "",
    val entityId: String = "",
    val password: String = "",
    val status: ShareLinkStatus = ShareLinkStatus.EXPIRED,
    val writable: Boolean = false,
    val fileType: FileType = FileType.FILE,
    val pid: String = "",
    val valid_until: Long = 0,
    val readable: Boolean = false,
    val remaining: Long = 0,
    val has_password: Boolean = false,

    @ColumnInfo(index = true)
    val parentRemoteFileInfoId: Long = 0,

    val fileSize: Long = 0
) {
    companion object {
        const val TABLE_NAME = "ShareLinkDatabaseEntity"
    }
}
