/*
 * Migrates schema version 7 to 8 by indexing workspec's period_start_time; IF NOT EXISTS makes a
 * rerun harmless.
 */
package kotlin.jvm.internal

import database.SchemaMigration

import sqlite.SqliteDatabase

object o_2 : SchemaMigration(7, 8) {
    override fun migrate(db: SqliteDatabase) {
        db.execSql(
            "\n    CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `workspec`(`period_start_time`)\n    "
        )
    }
}
