/*
 * Migrates schema version 11 to 12 by adding a non-null out_of_quota_policy column defaulting to
 * 0.
 */
package kotlin.jvm.internal

import database.SchemaMigration

import sqlite.SqliteDatabase

object g_2 : SchemaMigration(11, 12) {
    override fun migrate(db: SqliteDatabase) {
        db.execSql("ALTER TABLE workspec ADD COLUMN `out_of_quota_policy` INTEGER NOT NULL DEFAULT 0")
    }
}
