/*
 * Assigns each injected dependency of BackupSettingsFragment through a static setter, one field
 * per method, including the permission installer and the runner for its dialogs. This relies on
 * the fields being package-private in this same package.
 */
package app.backup.settings;

import app.backup5.BackupRestoreView;

import app.builder.RequestBuilderProvider;

import app.display2.DateFormatter;
import app.display2.TimeFormatter;

import app.screen.deps.ComponentBuilderProvider;

import app.backup.errors.BackupRepository;

import factory.Installer;

import task.runner.SafeTaskRunner;

import model.BackupSettingsModel;

/**
 * Cannot be instantiated, and each setter overwrites its field without checks. A setter called
 * after onViewCreated leaves the existing presenter with the old dependency, because the presenter
 * took its values when it was built.
 */
public abstract class BackupSettingsInjector {

    public static void injectBackupStore(BackupSettingsFragment fragment, BackupRepository v) { fragment.backupStore = v; }

    public static void injectDateFormatter(BackupSettingsFragment fragment, DateFormatter v) { fragment.dateFormatter = v; }

    public static void injectClock(BackupSettingsFragment fragment, ComponentBuilderProvider v) { fragment.clock = v; }

    public static void injectTaskFactory(BackupSettingsFragment fragment,
                                          RequestBuilderProvider v) { fragment.taskFactory = v; }

    public static void injectBackupRepository(BackupSettingsFragment fragment,
                                               BackupRestoreView v) { fragment.backupRepository = v; }

    /**
     * The Installer is what onPermissionsRequested uses to ask for permissions.
     */
    public static void injectPermissionManager(BackupSettingsFragment fragment, Installer v) { fragment.permissionManager = v; }

    public static void injectSizeFormatter(BackupSettingsFragment fragment, TimeFormatter v) { fragment.sizeFormatter = v; }

    public static void injectSettingsNavigator(BackupSettingsFragment fragment,
                                                BackupSettingsModel v) { fragment.settingsNavigator = v; }

    public static void injectDialogFactory(BackupSettingsFragment fragment, SafeTaskRunner v) { fragment.dialogFactory = v; }

}
