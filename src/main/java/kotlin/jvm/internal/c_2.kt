/*
 * On database creation, resets every WorkSpec last_enqueue_time of 0 to -1.
 */
package kotlin.jvm.internal

import database.SchemaCallback

import sqlite.SqliteDatabase

class c_2 : SchemaCallback {
    override fun onCreate(db: SqliteDatabase) {
        db.execSql("UPDATE WorkSpec SET `last_enqueue_time` = -1 WHERE `last_enqueue_time` = 0")
    }
}
