/*
 * Static setters that write each dependency into its MigrationReceiver field. onReceive reads
 * these fields for the network check and the migration restart.
 */
package com.belnonex.evmelix.migration.model;

import telrador.MigrationController;

import availability.NetworkAvailability;

public abstract class MigrationReceiverInjector {
    public static void injectMigrationManager(MigrationReceiver instance, MigrationController manager) {
        instance.migrationManager = manager;
    }

    public static void injectConnectivityChecker(MigrationReceiver instance, NetworkAvailability checker) {
        instance.connectivityChecker = checker;
    }
}
