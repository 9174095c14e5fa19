/*
 * Migrates schema version 12 to 13 by backfilling null required_network_type and
 * content_uri_triggers values in existing workspec rows.
 */
package kotlin.jvm.internal

import database.SchemaMigration

import sqlite.SqliteDatabase

object h_2 : SchemaMigration(12, 13) {
    override fun migrate(db: SqliteDatabase) {
        // Fixing nullability of required_network_type and content_uri_triggers columns
        db.execSql("UPDATE workspec SET required_network_type = 0 WHERE required_network_type IS NULL ")
        // x'' is the SQLite literal for an empty blob.
        db.execSql("UPDATE workspec SET content_uri_triggers = x'' WHERE content_uri_triggers is NULL")
    }
}
