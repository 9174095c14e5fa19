/*
 * Broadcast receiver that restarts migration when a RETRY_MIGRATION action arrives while the
 * network is available. onFirstReceive injects both fields from the component, and onReceive calls
 * super before it reads them.
 */
package com.belnonex.evmelix.migration.model;

import app.di2.AppComponent;

import telrador.MigrationController;

import availability.NetworkAvailability;

import receivers.OnceBroadcastReceiver;

import android.content.Context;
import android.content.Intent;

public class MigrationReceiver extends OnceBroadcastReceiver {
    MigrationController migrationManager;
    NetworkAvailability connectivityChecker;

    private boolean isOnline() {
        return connectivityChecker.isAvailable();
    }

    private void retryMigration() {
        migrationManager.start();
    }

    @Override
    protected void onFirstReceive(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // Broadcasts that are offline, have a null action or carry another action are ignored, and
        // no retry is queued.
        if (isOnline() && intent.getAction() != null && intent.getAction().equals("RETRY_MIGRATION"))
            retryMigration();
    }
}
