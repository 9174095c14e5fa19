/*
 * Contract for a migration that reports whether it is running and lets callers register or remove
 * completion actions.
 */
package com.belnonex.evmelix.migration.file_to_database_migration

import com.belnonex.evmelix.core.interfaces.actions.Action

interface FileToDatabaseMigration {

    fun addOnCompleteMigrationAction(onCompleteAction: Action)

    fun removeOnCompleteMigrationAction(onCompleteAction: Action)

    fun migrate()

    fun getMigrationIsInProgress(): Boolean

}
