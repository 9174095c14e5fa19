/*
 * Migrates schema version 8 to 9 by adding a non-null run_in_foreground column defaulting to 0.
 */
package kotlin.jvm.internal

import database.SchemaMigration

import sqlite.SqliteDatabase

object p_2 : SchemaMigration(8, 9) {
    override fun migrate(db: SqliteDatabase) {
        db.execSql("ALTER TABLE workspec ADD COLUMN `run_in_foreground` INTEGER NOT NULL DEFAULT 0")
    }
}
