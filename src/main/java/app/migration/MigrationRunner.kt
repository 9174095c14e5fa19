/*
 * Starts the legacy cleanups in a fixed order: deletion of the recent-files file, then the two
 * cache cleaners, then each database action in the order passed to the constructor.
 */
package app.migration

import app.cache5.FileCacheCleaner
import app.cache5.ThumbnailCacheCleaner

/**
 * Runs all the provided migrations.
 */
class MigrationRunner(
    private val recentFilesMigration: RecentFilesMigration,
    private val thumbnailsMigration: ThumbnailCacheCleaner,
    private val thumbnailsWithOverlayMigration: FileCacheCleaner,
    private vararg val databaseMigration: Action2
) {

    fun runMigrations() {
        recentFilesMigration.deleteRecentFilesFile()
        thumbnailsMigration.scheduleCleanup()
        thumbnailsWithOverlayMigration.start()

        databaseMigration.forEach {
            it.run()
        }
    }
}
