/*
 * Assigns each dependency of BackupSettingsFragment to its package-private field, with one static
 * setter per field. The setters write straight to the fields without checks, so a null argument
 * leaves the field null until something reads it. Method names need not match their fields:
 * injectClock sets connectionHolder, and injectSizeFormatter sets timeFormatter. The values are
 * read when onViewCreated builds the presenter, so they have to be assigned before then.
 */
package app.backupsettings;

import app.backup6.SettingsProvider;

import app.backup12.BackupSizeEstimator;

import app.builder.RequestBuilderProvider;

import app.display2.DateFormatter;
import app.display2.TimeFormatter;

import app.network2.ConnectionHolder;

import app.permissions.AppSettingsNavigator;

import app.screen.deps.ComponentBuilderProvider;

import app.backup.errors.BackupRepository;

import factory.Installer;

import settings.NetworkSettings;

import settings2.AppPreferences;

import task.runner.SafeTaskRunner;

import tracking.CoreComponent;

import availability.NetworkAvailability;

/**
 * Abstract and holding only static members, so it is never instantiated.
 */
public abstract class BackupSettingsInjector {
    public static void injectBackupScheduler(BackupSettingsFragment backupSettingsFragment, BackupSizeEstimator backupSizeEstimator) {
        backupSettingsFragment.backupSizeEstimator = backupSizeEstimator;
    }

    public static void injectPreferenceStore(BackupSettingsFragment backupSettingsFragment, BackupRepository backupRepository) {
        backupSettingsFragment.backupRepository = backupRepository;
    }

    public static void injectSettingsRepository(BackupSettingsFragment backupSettingsFragment, SettingsProvider settingsProvider) {
        backupSettingsFragment.settingsProvider = settingsProvider;
    }

    public static void injectDateFormatter(BackupSettingsFragment backupSettingsFragment, DateFormatter dateFormatter) {
        backupSettingsFragment.dateFormatter = dateFormatter;
    }

    public static void injectNavigator(BackupSettingsFragment backupSettingsFragment, NetworkSettings networkSettings) {
        backupSettingsFragment.networkSettings = networkSettings;
    }

    public static void injectStorageInfoProvider(BackupSettingsFragment backupSettingsFragment, ComponentBuilderProvider screenComponentBuilderProvider) {
        backupSettingsFragment.componentBuilderProvider = screenComponentBuilderProvider;
    }

    public static void injectSnackbarFactory(BackupSettingsFragment backupSettingsFragment, RequestBuilderProvider requestBuilderProvider) {
        backupSettingsFragment.requestBuilderProvider = requestBuilderProvider;
    }

    /**
     * Sets the field named _backupManager, which createPresenter passes to the BackupPresenter
     * constructor.
     */
    public static void injectBackupManager(BackupSettingsFragment backupSettingsFragment, backup.presenter.BackupPresenter backupPresenter) {
        backupSettingsFragment._backupManager = backupPresenter;
    }

    public static void injectAccountManager(BackupSettingsFragment backupSettingsFragment, NetworkAvailability networkAvailability) {
        backupSettingsFragment.networkAvailability = networkAvailability;
    }

    public static void injectClock(BackupSettingsFragment backupSettingsFragment, ConnectionHolder connectionHolder) {
        backupSettingsFragment.connectionHolder = connectionHolder;
    }

    public static void injectPermissionRequester(BackupSettingsFragment backupSettingsFragment, AppSettingsNavigator appSettingsNavigator) {
        backupSettingsFragment.appSettingsNavigator = appSettingsNavigator;
    }

    /**
     * The Installer given here is also passed on to the presenter.
     */
    public static void injectBackupRouter(BackupSettingsFragment backupSettingsFragment, Installer backupRouter) {
        backupSettingsFragment.installer = backupRouter;
    }

    public static void injectFeatureFlags(BackupSettingsFragment backupSettingsFragment, AppPreferences appPreferences) {
        backupSettingsFragment.appPreferences = appPreferences;
    }

    public static void injectSizeFormatter(BackupSettingsFragment backupSettingsFragment, TimeFormatter timeFormatter) {
        backupSettingsFragment.timeFormatter = timeFormatter;
    }

    public static void injectDrawerController(BackupSettingsFragment backupSettingsFragment, CoreComponent coreComponent) {
        backupSettingsFragment.coreComponent = coreComponent;
    }

    /**
     * The SafeTaskRunner set here goes into every ButtonPairDialog the fragment creates.
     */
    public static void injectDialogFactory(BackupSettingsFragment backupSettingsFragment, SafeTaskRunner safeTaskRunner) {
        backupSettingsFragment.safeTaskRunner = safeTaskRunner;
    }
}
