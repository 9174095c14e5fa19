/*
 * Moves the schema from version 7 to 8. It creates the background_job table, then a
 * background_job_progress table whose rows are deleted along with their job, and finally an index
 * on job, status and type ids.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class BackgroundJobMigration : Migration(7, 8) {

    private fun createJobProgressIndex(database: SupportSQLiteDatabase) {
        database.execSQL(
            "CREATE INDEX index_background_job_progress_job_id_status_id_type_id ON background_job_progress(job_id, status_id, type_id)"
        )
    }

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `background_job` (`id` INTEGER NOT NULL, `uri` TEXT NOT NULL, `parent_uri` TEXT, `upload_dir_path` TEXT NOT NULL, `length` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        database.execSQL("CREATE TABLE IF NOT EXISTS `background_job_progress` (`id` INTEGER NOT NULL, `job_id` INTEGER NOT NULL, `type_id` INTEGER NOT NULL, `status_id` INTEGER NOT NULL, PRIMARY KEY(`id`),FOREIGN KEY (`job_id`) REFERENCES `background_job`(`id`) ON DELETE CASCADE)")
        // The index is created last because it needs background_job_progress to exist. It has no
        // IF NOT EXISTS, so it fails if the index is already there.
        createJobProgressIndex(database)
    }
}
