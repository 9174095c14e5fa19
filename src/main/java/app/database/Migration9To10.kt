/*
 * Adds a per-file progress table for background jobs when moving from schema 9 to 10.
 */
package app.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration9To10 : Migration(9, 10) {
    /**
     * The unique job_id index allows at most one progress row per job, and the foreign key
     * declares that deletes cascade from background_job.
     */
    public override fun migrate(db: SupportSQLiteDatabase) { db.execSQL("CREATE TABLE IF NOT EXISTS `background_job_progress_info` (`target_file_path` TEXT NOT NULL, `job_id` INTEGER NOT NULL, `offset` INTEGER NOT NULL, PRIMARY KEY(`target_file_path`), FOREIGN KEY(`job_id`) REFERENCES `background_job`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )"); db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_background_job_progress_info_job_id` ON `background_job_progress_info` (`job_id`)")
    }
}
