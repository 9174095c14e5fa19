package app.database.migrations;

import androidx.room.migration.AutoMigrationSpec;

/**
 * Declares no members of its own; it only implements AutoMigrationSpec, whose callbacks do nothing by default.
 */
public final class EmptyModuleB implements AutoMigrationSpec {
}
