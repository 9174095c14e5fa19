/*
 * Deletes favorites rows by path. bind fills the single placeholder from entity.path, so every row
 * with that path is deleted whatever its userId, and the entity's other fields play no part.
 */
package app.favorite.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase

import com.belnonex.evmelix.db.room.entity.favorite.FavoriteFileInfoDatabaseEntity

import androidx.sqlite.db.SupportSQLiteStatement

internal class FavoriteFileDeletionAdapter(database: RoomDatabase) : EntityDeletionOrUpdateAdapter<FavoriteFileInfoDatabaseEntity>(database) {
    override fun createQuery(): String = "DELETE FROM `favorites` WHERE `path` = ?"

    protected override fun bind(statement: SupportSQLiteStatement, entity: FavoriteFileInfoDatabaseEntity) {
        statement.bindString(1, entity.path)
    }
}
