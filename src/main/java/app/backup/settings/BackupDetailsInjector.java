/*
 * Assigns each injected dependency of BackupDetailsFragment through a static setter, one field per
 * method. This works only because the target fields are package-private and this class shares
 * their package.
 */
package app.backup.settings;

import app.backup5.BackupRestoreView;

import app.builder.RequestBuilderProvider;

import app.display2.DateFormatter;
import app.display2.TimeFormatter;

import app.screen.deps.ComponentBuilderProvider;

import app.backup.errors.BackupRepository;

import model.BackupSettingsModel;

/**
 * Abstract with only static members, so it cannot be instantiated. Each setter overwrites its
 * field with no null check.
 */
public abstract class BackupDetailsInjector {

    public static void injectBackupStore(BackupDetailsFragment fragment, BackupRepository v) { fragment.backupStore = v; }

    public static void injectDateFormatter(BackupDetailsFragment fragment, DateFormatter v) { fragment.dateFormatter = v; }

    public static void injectClock(BackupDetailsFragment fragment, ComponentBuilderProvider v) { fragment.clock = v; }

    public static void injectTaskFactory(BackupDetailsFragment fragment,
                                          RequestBuilderProvider v) { fragment.taskFactory = v; }

    public static void injectBackupRepository(BackupDetailsFragment fragment,
                                               BackupRestoreView v) { fragment.backupRepository = v; }

    /**
     * The TimeFormatter goes into sizeFormatter, which formats the byte counts in the summaries.
     */
    public static void injectSizeFormatter(BackupDetailsFragment fragment, TimeFormatter v) { fragment.sizeFormatter = v; }

    public static void injectSettingsNavigator(BackupDetailsFragment fragment,
                                                BackupSettingsModel v) { fragment.settingsNavigator = v; }

}
