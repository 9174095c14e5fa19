/*
 * Interface with an onCreate hook that takes a SupportSQLiteDatabase; its default body does
 * nothing.
 */
package database

import androidx.sqlite.db.SupportSQLiteDatabase

interface SchemaCallback {
    fun onCreate(db: SupportSQLiteDatabase) {
    }
}
