/*
 * Moves the schema from version 6 to 7. The empty-string default covers existing rows until the
 * update below overwrites it.
 */
package app.database.migrations

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.auth.OAuthTokenStorage

/**
 * [Migration] adding a `userId` property to every item in the `favorites` table, prefilling it
 * with [OAuthTokenStorage.getUserId].
 */
class UserIdMigration(
    private val oAuthPreferenceManager: OAuthTokenStorage
) : Migration(6, 7) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            "ALTER TABLE favorites ADD COLUMN userId TEXT NOT NULL DEFAULT ''"
        )
        // The cursor only decides whether favorites has any rows; with none, no update runs.
        database.query("SELECT * FROM favorites").use { cursor ->
            if (cursor.moveToFirst()) {
                // With a null where clause and null arguments, this single update applies to every
                // row in favorites.
                database.update(
                    "favorites",
                    SQLiteDatabase.CONFLICT_NONE,
                    ContentValues().apply {
                        // The loop runs once per row but writes the same key each time, so only
                        // the last value returned by getUserId is kept.
                        do {
                            put("userId", oAuthPreferenceManager.getUserId())
                        } while (cursor.moveToNext())
                    },
                    null,
                    null
                )
            }
        }
    }
}
