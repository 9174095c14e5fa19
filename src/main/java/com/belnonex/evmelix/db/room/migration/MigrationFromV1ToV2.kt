/*
 * Adds a nameCollationKey column to favorites and fills it on each existing row with the collation
 * key bytes computed from that row's name.
 */
package com.belnonex.evmelix.db.room.migration

import android.content.ContentValues

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.belnonex.evmelix.manager.CollationUtil

class MigrationFromV1ToV2 : Migration(1, 2) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE favorites ADD COLUMN nameCollationKey BLOB")
        database.query("SELECT * FROM favorites").use {
            if (it.moveToFirst()) {
                val values = ContentValues()
                do {
                    val name = it.getString(it.getColumnIndex("name"))
                    // The key depends only on the name. Rows that share a name therefore get the
                    // same bytes, so matching the update on name = ? writes a consistent value.
                    val preparedName = CollationUtil.getCollationKey(name).toByteArray()
                    values.put("nameCollationKey", preparedName)
                    database.update("favorites", 0, values, "name = ?", arrayOf(name))
                } while (it.moveToNext())
            }
        }
    }
}
