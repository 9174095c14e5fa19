/*
 * Builds the app's Room database, either on disk under the given file name or in memory, and
 * registers one shared list of schema migrations on both.
 */
package com.belnonex.evmelix.db.room

import android.content.Context
import androidx.room.Room
import androidx.room.migration.Migration
import com.belnonex.evmelix.db.room.migration.MigrationFromV1ToV2
import com.belnonex.evmelix.db.room.migration.MigrationFromV2ToV3
import com.belnonex.evmelix.db.room.migration.MigrationFromV3ToV4
import com.belnonex.evmelix.db.room.migration.MigrationFromV4ToV5
import app.database.migrations.AutoUploadableMigration

class EvmelixDatabaseFactory(private val databaseName: String = "EvmelixDatabase.db") {

    private val migrations: Array<Migration> =
        arrayOf(
            MigrationFromV1ToV2(),
            MigrationFromV2ToV3(),
            MigrationFromV3ToV4(),
            MigrationFromV4ToV5(),
            AutoUploadableMigration()
        )

    /**
     * Each call builds a new database instance. Room rejects main-thread queries on this one
     * because allowMainThreadQueries is not set.
     */
    fun create(context: Context): EvmelixDatabase =
        Room.databaseBuilder(
            context, EvmelixDatabase::class.java, databaseName
        )
            .addMigrations(*migrations)
            .build()

    /**
     * The in-memory database has no file, so its data lasts only while it is open.
     */
    fun createInMemoryDatabase(context: Context): EvmelixDatabase =
        Room.inMemoryDatabaseBuilder(context, EvmelixDatabase::class.java)
            .addMigrations(*migrations)
            .allowMainThreadQueries()
            .build()

}
