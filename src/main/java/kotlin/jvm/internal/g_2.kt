package kotlin.jvm.internal

import androidx.room.migration.Migration as SchemaMigration

import androidx.sqlite.db.SupportSQLiteDatabase as SqliteDatabase

object g_2 : SchemaMigration(11, 12) {
    override fun migrate(db: SqliteDatabase) {
        // NOT NULL needs a default, so existing rows get 0 on upgrade.
        db.execSQL("ALTER TABLE workspec ADD COLUMN `out_of_quota_policy` INTEGER NOT NULL DEFAULT 0")
    }
}
