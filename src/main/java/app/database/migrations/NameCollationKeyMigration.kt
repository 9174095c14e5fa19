package app.database.migrations

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.ordering.SortKeyProvider

/**
 * [Migration] adding a `nameCollationKey` column to the `favorites` table and filling it
 * from the name of each entry.
 */
class NameCollationKeyMigration(
    private val collatorFactory: SortKeyProvider
) : Migration(1, 2) {
    /**
     * A null name would throw at the non-null assertion and abort the whole migration.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE favorites ADD COLUMN nameCollationKey BLOB")
        database.query("SELECT * FROM favorites").use { cursor ->
            if (cursor.moveToFirst()) {
                // One encoder serves all rows, taken only when the table has at least one row.
                val encoder = collatorFactory.getEncoder()
                val values = ContentValues()
                val nameIndex = cursor.getColumnIndex("name")
                do {
                    val name = cursor.getString(nameIndex)!!
                    // The same ContentValues is reused; only nameCollationKey is ever put, so each
                    // update writes just that column.
                    values.put("nameCollationKey", encoder.encode(name))
                    // The key only depends on the name, so all rows sharing it get the same key
                    database.update(
                        "favorites",
                        SQLiteDatabase.CONFLICT_NONE,
                        values,
                        "name = ?",
                        arrayOf(name)
                    )
                } while (cursor.moveToNext())
            }
        }
    }
}
