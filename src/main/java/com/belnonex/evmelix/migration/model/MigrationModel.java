/*
 * Contract for running a list of migration commands in sequence, editing that list and registering
 * listeners for each command's outcome.
 */
package com.belnonex.evmelix.migration.model;

public interface MigrationModel {

    void startMigration();

    void stopMigration();

    void addCommands(MigrationCommand... commands);

    void removeCommands(MigrationCommand... commands);

    void addListener(MigrationListener listener);

    void removeListener(MigrationListener listener);

}
