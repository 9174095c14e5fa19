/*
 * Contract for a migration that a caller starts through migrate().
 */
package com.belnonex.evmelix.migration.file_to_database_migration

interface DatabaseMigration {

    fun migrate()

}
