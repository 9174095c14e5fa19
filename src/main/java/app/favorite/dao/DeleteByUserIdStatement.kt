/*
 * Compiled once and shared, deletes all favorites rows whose userId matches placeholder 1.
 */
package app.favorite.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class DeleteByUserIdStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
    public override fun createQuery(): String = "DELETE FROM favorites where userId=?"
}
