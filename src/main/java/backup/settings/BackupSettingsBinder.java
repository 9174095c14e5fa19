/*
 * Static setters that each assign one dependency to a package-private field of
 * BackupSettingsFragment, so code outside the fragment can fill its fields without a constructor.
 * No setter checks its argument, so a null is stored as given. The fragment reads several of these
 * fields from onViewCreated onward: the model, repository, formatter, analytics and permission
 * controller go to the presenter, and the builder provider and default name are read at once. So
 * all of them must be set before its view is created.
 */
package backup.settings;

import analytics.Analytics;

import app.backup6.BackupView;

import app.builder.RequestBuilderProvider;

import app.display2.DateFormatter;
import app.display2.TimeFormatter;

import app.permissions.AppSettingsNavigator;

import factory.Installer;
import factory.PermissionsController;

import app.backup.errors.BackupRepository;

import app.screen.deps.ComponentBuilderProvider;

import task.runner.SafeTaskRunner;

/**
 * Abstract and made of static members only, so it is used without an instance.
 */
public abstract class BackupSettingsBinder {
    public static void setRepository(BackupSettingsFragment instance, BackupRepository repository) {
        instance.repository = repository;
    }

    public static void setScheduleManager(BackupSettingsFragment instance, DateFormatter scheduleManager) {
        instance.scheduleManager = scheduleManager;
    }

    /**
     * The fragment copies this value into the backup name preference only when that preference has
     * no stored text yet.
     */
    public static void setDefaultName(BackupSettingsFragment instance, String defaultName) {
        instance.defaultName = defaultName;
    }

    public static void setSessionManager(BackupSettingsFragment instance, ComponentBuilderProvider sessionManager) {
        instance.sessionManager = sessionManager;
    }

    public static void setNavigationBuilder(BackupSettingsFragment instance, RequestBuilderProvider navigationBuilder) {
        instance.navigationBuilder = navigationBuilder;
    }

    public static void setModel(BackupSettingsFragment instance, BackupView backupModel) {
        instance.backupModel = backupModel;
    }

    public static void setLauncher(BackupSettingsFragment instance, AppSettingsNavigator launcher) {
        instance.launcher = launcher;
    }

    public static void setDispatcher(BackupSettingsFragment instance, Installer dispatcher) {
        instance.dispatcher = dispatcher;
    }

    public static void setNavigator(BackupSettingsFragment instance, PermissionsController navigator) {
        instance.navigator = navigator;
    }

    public static void setNotifier(BackupSettingsFragment instance, TimeFormatter notifier) {
        instance.notifier = notifier;
    }

    public static void setAnalytics(BackupSettingsFragment instance, Analytics analytics) {
        instance.analytics = analytics;
    }

    public static void setDialogHost(BackupSettingsFragment instance, SafeTaskRunner dialogHost) {
        instance.dialogHost = dialogHost;
    }
}
