/*
 * Migrates schema version 4 to 5 by adding two non-null integer delay columns to workspec, each
 * set to -1 for existing rows.
 */
package kotlin.jvm.internal

import database.SchemaMigration

import sqlite.SqliteDatabase

object m_2 : SchemaMigration(4, 5) {
    override fun migrate(db: SqliteDatabase) {
        db.execSql(
            "ALTER TABLE workspec ADD COLUMN `trigger_content_update_delay` INTEGER " +
                "NOT NULL DEFAULT -1"
        )
        db.execSql(
            "ALTER TABLE workspec ADD COLUMN `trigger_max_content_delay` INTEGER " +
                "NOT NULL DEFAULT -1"
        )
    }
}
