/*
 * Declares one callback that takes no arguments and returns nothing.
 */
package com.belnonex.evmelix.migration.file_to_database_migration

interface MigrationCompletionListener {
    fun onMigrationCompleted()
}
