/*
 * Rewrites an existing favorites row, chosen by path, with every field of an entity, using UPDATE
 * OR REPLACE. bind fills slots 1 to 17 with the new values in SET order and slot 18 with
 * entity.path for the WHERE clause. An entity whose path matches no row changes nothing.
 * EntityDeletionOrUpdateAdapter runs the statement once per entity and sums the affected row
 * counts.
 */
package app.favorite.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase

import com.belnonex.evmelix.db.room.entity.favorite.FavoriteFileInfoDatabaseEntity
import com.belnonex.evmelix.db.room.entity.image_info.ImageInfoDatabaseEntity

import androidx.sqlite.db.SupportSQLiteStatement

internal class FavoriteFileReplaceAdapter(database: RoomDatabase) : EntityDeletionOrUpdateAdapter<FavoriteFileInfoDatabaseEntity>(database) {
    /**
     * If the new values would collide with another row on a unique constraint, OR REPLACE makes
     * SQLite delete that other row and the update goes through.
     */
    override fun createQuery(): String = "UPDATE OR REPLACE `favorites` SET `evmelixId` = ?,`path` = ?,`name` = ?,`isDirectory` = ?,`lastModified` = ?,`creationTime` = ?,`contentLength` = ?,`isReadOnly` = ?,`isWritable` = ?,`isTeamfolder` = ?,`decodedName` = ?,`nameCollationKey` = ?,`mHash` = ?,`userId` = ?,`parentEntityId` = ?,`image_width` = ?,`image_height` = ? WHERE `path` = ?"

    protected override fun bind(statement: SupportSQLiteStatement, entity: FavoriteFileInfoDatabaseEntity) {
        if (entity.id == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, entity.id)
        }
        // path is bound both here and at slot 18, so SET path assigns the same value the WHERE
        // clause matched, and this adapter leaves each row's path as it was.
        statement.bindString(2, entity.path)
        if (entity.name == null) {
            statement.bindNull(3)
        } else {
            statement.bindString(3, entity.name)
        }
        val _tmp: Int = if (entity.isDirectory) 1 else 0
        statement.bindLong(4, _tmp.toLong())
        statement.bindLong(5, entity.lastModified)
        statement.bindLong(6, entity.creationTime)
        statement.bindLong(7, entity.contentLength)
        val _tmp_1: Int = if (entity.isReadable) 1 else 0
        statement.bindLong(8, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.isWritable) 1 else 0
        statement.bindLong(9, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.isTeamfolder) 1 else 0
        statement.bindLong(10, _tmp_3.toLong())
        if (entity.decodedName == null) {
            statement.bindNull(11)
        } else {
            statement.bindString(11, entity.decodedName)
        }
        if (entity.nameCollationKey == null) {
            statement.bindNull(12)
        } else {
            statement.bindBlob(12, entity.nameCollationKey)
        }
        statement.bindString(13, entity.mHash)
        statement.bindString(14, entity.userId)
        if (entity.parentEntityId == null) {
            statement.bindNull(15)
        } else {
            statement.bindString(15, entity.parentEntityId)
        }
        // As in the insert, a null imageInfo clears both image columns to NULL.
        val _tmpImageInfo: ImageInfoDatabaseEntity? = entity.imageInfo
        if (_tmpImageInfo != null) {
            statement.bindLong(16, _tmpImageInfo.width.toLong())
            statement.bindLong(17, _tmpImageInfo.height.toLong())
        } else {
            statement.bindNull(16)
            statement.bindNull(17)
        }
        // The WHERE key, bound last because it follows the 17 SET placeholders in the SQL text.
        statement.bindString(18, entity.path)
    }
}
