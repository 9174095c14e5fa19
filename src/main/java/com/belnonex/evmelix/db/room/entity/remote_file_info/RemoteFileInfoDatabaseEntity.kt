/*
 * Describes one remote file or directory row, with equals and hashCode written out so that
 * byte-array fields compare by content, which data-class defaults do not do for arrays. The
 * path-based constructor derives id from the path and fixes parentId at 0, and the no-argument
 * constructor delegates to it with empty values. equals relies on checkForExportedDirectoryKey to
 * compare the exported directory keys by their bytes.
 */
package com.belnonex.evmelix.db.room.entity.remote_file_info

import app.model.ImageSize
import app.remotefile.db.ByteArrayWrapper
import com.belnonex.evmelix.db.room.entity.image_info.ImageInfoDatabaseEntity

data class RemoteFileInfoDatabaseEntity constructor(
    val id: Long,
    val entityId: String,
    val path: String,
    val name: String,
    val isDirectory: Boolean,
    val lastModified: Long,
    val creationTime: Long,
    val contentLength: Long,
    val isReadable: Boolean,
    val isWritable: Boolean,
    val isTeamfolder: Boolean,
    val membersCount: Int,
    val mHash: String,
    val imageInfo: ImageInfoDatabaseEntity?,
    val decodedName: String,
    val exportedDirectoryKey: ByteArrayWrapper?,
    val parentId: Long,
    val nameCollationKey: ByteArray,
    val parentEntityId: String?
) {

    /**
     * Delegates to the path-based constructor below with empty strings, false, zeros, nulls and an
     * empty collation key, so id still comes from hashing the empty path and parentId is 0.
     */
    constructor() : this(
        "",
        "",
        "",
        false,
        0,
        0,
        0,
        false,
        false,
        false,
        0,
        "",
        null,
        "",
        null,
        ByteArray(0),
        null
    )

    /**
     * Computes id as path.hashCode() widened to Long, so a path whose hash is -7 gets id -7L, with
     * its sign kept; parentId is always 0 here, and a non-null ImageSize is copied into a new
     * ImageInfoDatabaseEntity while null stays null.
     */
    constructor(
        entityId: String,
        path: String,
        name: String,
        isDirectory: Boolean,
        lastModified: Long,
        creationTime: Long,
        contentLength: Long,
        isReadable: Boolean,
        isWritable: Boolean,
        isTeamfolder: Boolean,
        membersCount: Int,
        mHash: String,
        imageInfo: ImageSize?,
        decodedName: String,
        exportedDirectoryKey: ByteArrayWrapper?,
        nameCollationKey: ByteArray,
        parentEntityId: String?
    ) : this(
        path.hashCode().toLong(),
        entityId,
        path,
        name,
        isDirectory,
        lastModified,
        creationTime,
        contentLength,
        isReadable,
        isWritable,
        isTeamfolder,
        membersCount,
        mHash,
        if (imageInfo == null) null else ImageInfoDatabaseEntity(
            imageInfo
        ),
        decodedName,
        exportedDirectoryKey,
        0,
        nameCollationKey,
        parentEntityId
    )

    companion object {
        const val TABLE_NAME = "RemoteFileInfoDatabaseEntity"
        // Names the entityId property, not the numeric id.
        const val ID_FIELD_NAME = "entityId"
    }

    /**
     * Returns true when the keys differ, not when they match; a null key on either side is read as
     * an empty array, so a null key and a key with zero bytes give contentEquals true and this
     * returns false.
     */
    private fun checkForExportedDirectoryKey(expotedKeyToCompare: ByteArrayWrapper?): Boolean {
        val bytes1 = exportedDirectoryKey?.bytes ?: ByteArray(0)
        val bytes2 = expotedKeyToCompare?.bytes ?: ByteArray(0)
        return !bytes1.contentEquals(bytes2)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RemoteFileInfoDatabaseEntity

        if (id != other.id) return false
        if (entityId != other.entityId) return false
        if (path != other.path) return false
        if (name != other.name) return false
        if (isDirectory != other.isDirectory) return false
        if (lastModified != other.lastModified) return false
        if (creationTime != other.creationTime) return false
        if (contentLength != other.contentLength) return false
        if (isReadable != other.isReadable) return false
        if (isWritable != other.isWritable) return false
        if (isTeamfolder != other.isTeamfolder) return false
        if (membersCount != other.membersCount) return false
        if (mHash != other.mHash) return false
        if (imageInfo != other.imageInfo) return false
        if (decodedName != other.decodedName) return false
        if (parentId != other.parentId) return false
        // Compares the collation key bytes by content, because != on arrays would only test
        // reference identity.
        if (!nameCollationKey.contentEquals(other.nameCollationKey)) return false
        if (parentEntityId != other.parentEntityId) return false
        // Negates the difference check, so the rows are equal only when the exported keys hold the
        // same bytes.
        return !checkForExportedDirectoryKey(other.exportedDirectoryKey)
    }

    override fun hashCode(): Int {
        // Folds the fields that equals compares into one value, multiplying by 31 before adding
        // each field's hash, in the same order as the constructor parameters.
        var result = id.hashCode()
        result = 31 * result + entityId.hashCode()
        result = 31 * result + path.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + isDirectory.hashCode()
        result = 31 * result + lastModified.hashCode()
        result = 31 * result + creationTime.hashCode()
        result = 31 * result + contentLength.hashCode()
        result = 31 * result + isReadable.hashCode()
        result = 31 * result + isWritable.hashCode()
        result = 31 * result + isTeamfolder.hashCode()
        result = 31 * result + membersCount.hashCode()
        result = 31 * result + mHash.hashCode()
        result = 31 * result + (imageInfo?.hashCode() ?: 0)
        result = 31 * result + decodedName.hashCode()
        result = 31 * result + (exportedDirectoryKey?.hashCode() ?: 0)
        result = 31 * result + parentId.hashCode()
        // Uses contentHashCode so arrays with equal bytes hash alike, matching the contentEquals
        // check in equals.
        result = 31 * result + nameCollationKey.contentHashCode()
        result = 31 * result + (parentEntityId?.hashCode() ?: 0)
        return result
    }

}
