/*
 * Static setters that each write one package-private dependency field of BackupNavigationView, and
 * sharing that package is what lets them assign those fields. The view's constructor reads
 * backupManager right after injection to build its controller, so that setter must run first.
 */
package com.belnonex.evmelix.backup.view;

import app.backup14.BackupPresenter;
import app.builder.RequestBuilderProvider;
import app.permission.PermissionFlow;
import app.screen.deps.ComponentBuilderProvider;

public abstract class BackupViewInjector {
    public static void injectBackupManager(BackupNavigationView target, BackupPresenter manager) {
        target.backupManager = manager;
    }

    public static void injectSettingsProvider(BackupNavigationView target, ComponentBuilderProvider provider) {
        target.settingsProvider = provider;
    }

    public static void injectSnackbarBuilder(BackupNavigationView target, RequestBuilderProvider builder) {
        target.snackbarBuilder = builder;
    }

    public static void injectLifecycleHelper(BackupNavigationView target, PermissionFlow helper) {
        target.lifecycleHelper = helper;
    }

}
