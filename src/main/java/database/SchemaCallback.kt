package database

import sqlite.SqliteDatabase

interface SchemaCallback {
    /**
     * The default does nothing, so implementers override it only when they need it.
     */
    fun onCreate(db: SqliteDatabase) {
    }
}
