/*
 * Builds the Room EvmelixDatabase under a configurable file name and registers a fixed set of
 * schema migrations. The migrations are created once per factory, two of them using the injected
 * token storage and sort-key provider. Every createDatabase call reuses that same array.
 */
package app.database

import android.content.Context
import androidx.room.Room
import androidx.room.migration.Migration
import app.auth.OAuthTokenStorage
import app.database.migrations.AutoUploadableMigration
import app.database.migrations.BackgroundJobMigration
import app.database.migrations.ImageSizeMigration
import app.database.migrations.MHashMigration
import app.database.migrations.NameCollationKeyMigration
import app.database.migrations.ParentEntityIdMigration
import app.database.migrations.RebuildTablesMigration
import app.database.migrations.RenmeBexTableMigration
import app.database.migrations.UserIdMigration
import app.database.migrations.WritableFlagsMigration
import app.ordering.SortKeyProvider
import com.belnonex.evmelix.db.room.EvmelixDatabase

class EvmelixDatabaseFactory @JvmOverloads constructor(
    oAuthPreferenceManager: OAuthTokenStorage,
    collatorWrapperFactory: SortKeyProvider,
    private val databaseName: String = "EvmelixDatabase.db",
) {

    private val migrations: Array<Migration> = arrayOf(
        NameCollationKeyMigration(collatorWrapperFactory),
        WritableFlagsMigration(),
        ImageSizeMigration(),
        MHashMigration(),
        AutoUploadableMigration(),
        UserIdMigration(oAuthPreferenceManager),
        BackgroundJobMigration(),
        RebuildTablesMigration(),
        ParentEntityIdMigration(),
        RenmeBexTableMigration(),
    )

    fun createDatabase(context: Context): EvmelixDatabase {
        // Room picks migrations by their start and end versions, not by array order, and fails to
        // open a database whose upgrade no registered migration path covers. Each call returns a
        // new database instance.
        return Room.databaseBuilder(context, EvmelixDatabase::class.java, databaseName)
            .addMigrations(*migrations)
            .build()
    }

}
