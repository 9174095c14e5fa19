/*
 * Starts the app's migration steps in a fixed order, with the passed database migrations last in
 * argument order; an empty vararg simply skips that step.
 */
package com.belnonex.evmelix.migration.file_to_database_migration

import com.belnonex.evmelix.migration.thumbnails_migration.ThumbnailsMigration
import com.belnonex.evmelix.migration.thumbnails_migration.ThumbnailsWithOverlayMigration

class Migration(
    val fileToDatabaseMigration: FileToDatabaseMigration,
    private val recentFilesMigration: RecentFilesMigration,
    private val thumbnailsMigration: ThumbnailsMigration,
    private val thumbnailsWithOverlayMigration: ThumbnailsWithOverlayMigration,
    private vararg val databaseMigration: DatabaseMigration
) {
    /**
     * The shown steps return once their background work is scheduled, so this order fixes when
     * each starts, not when it finishes.
     */
    fun migrate() {
        fileToDatabaseMigration.migrate()
        recentFilesMigration.migrate()
        thumbnailsMigration.migrate()
        thumbnailsWithOverlayMigration.migrate()
        databaseMigration.forEach { it.migrate() }
    }
}
