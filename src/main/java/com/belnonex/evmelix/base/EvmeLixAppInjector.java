/*
 * Static setters, one per package-private field of EvmeLixApp. Each one assigns exactly one field
 * and does nothing else. They work only because the class shares EvmeLixApp's package. The order
 * among them does not matter, but all must run before onCreate reads the fields. Every field they
 * fill is null until then.
 */
package com.belnonex.evmelix.base;

import app.backupconfig.AnalyticsProvider;

import app.errors.SettingsListener;

import app.battery.CacheTrimmer;

import app.files.ui.ForceLogoutReceiver;

import app.contract.AppComponent;

import app.processing.ResultFactory;

import app.service2.ServiceRequester;

import app.notify.manager.NotificationHost;

import app.notification.NotificationFactory;

import app.download5.ErrorLogger;

import app.upload5.JobListChangeHandler;

import app.sync4.SubscriptionHandler;
import app.sync4.TokenHolder;

import app.toolbar.view.ToolbarItemViewRegistry;

import app.media.player.FileSourcePresenter;

import app.formatconfig.FormatConfigSyncRepository;

import passwordprotection.PasswordProtectionManager;

import ui.callback.SelectionCallback;

import state2.PageViewModel;

import app.operation.BackgroundJob;
import java.util.List;
import javax.inject.Provider;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.settings.presentation.SettingsInitializer;

import app.notifier.Notifier;

/**
 * Static setters used by the dependency graph to fill EvmeLixApp's package-private fields during
 * injectApplication.
 */
public abstract class EvmeLixAppInjector {

    /**
     * onCreate adds this observer to the process-wide lifecycle.
     */
    public static void setLifecycleObserver(EvmeLixApp application, PageViewModel lifecycleObserver) {
        application.lifecycleObserver = lifecycleObserver;
    }

    /**
     * Only its base URL is read, and it is passed to AccountManager as credentials.
     */
    public static void setAnalyticsProvider(EvmeLixApp application, AnalyticsProvider analyticsProvider) {
        application.analyticsProvider = analyticsProvider;
    }

    /**
     * A Provider, not a list: get() is called once in createNotificationChannels, so the jobs are
     * resolved at that moment.
     */
    public static void setNotificationChannelProvider(EvmeLixApp application, Provider<List<BackgroundJob>> notificationChannelProvider) {
        application.notificationChannelProvider = notificationChannelProvider;
    }

    public static void setSettingsInitializer(EvmeLixApp application, SettingsInitializer settingsInitializer) {
        application.settingsInitializer = settingsInitializer;
    }

    /**
     * Receives onAttach at startup and every error that reaches the global RxJava handler.
     */
    public static void setCrashReporter(EvmeLixApp application, SettingsListener crashReporter) {
        application.crashReporter = crashReporter;
    }

    /**
     * onCreate uses it to obtain the progress display service and attach listeners.
     */
    public static void setServiceBinder(EvmeLixApp application, ServiceRequester serviceBinder) {
        application.serviceBinder = serviceBinder;
    }

    /**
     * This AppComponent is the app.contract type, distinct from the dependencies.AppComponent held
     * in appComponent. It is passed to DownloadNotificationManager.
     */
    public static void setUploadQueue(EvmeLixApp application, AppComponent uploadQueue) {
        application.uploadQueue = uploadQueue;
    }

    public static void setAppInitializer(EvmeLixApp application, ForceLogoutReceiver appInitializer) {
        application.appInitializer = appInitializer;
    }

    /**
     * Its create result becomes the Log2 logger.
     */
    public static void setDiagnosticsProvider(EvmeLixApp application, ResultFactory diagnosticsProvider) {
        application.diagnosticsProvider = diagnosticsProvider;
    }

    public static void setMemoryMonitor(EvmeLixApp application, CacheTrimmer memoryMonitor) {
        application.memoryMonitor = memoryMonitor;
    }

    public static void setSessionStore(EvmeLixApp application, Notifier sessionStore) {
        application.sessionStore = sessionStore;
    }

    /**
     * Used both for cancelAll at startup and inside each DownloadNotificationManager.
     */
    public static void setSyncScheduler(EvmeLixApp application, NotificationHost syncScheduler) {
        application.syncScheduler = syncScheduler;
    }

    /**
     * It is initialized with the application and then enabled or disabled depending on whether a
     * password is saved.
     */
    public static void setBackupScheduler(EvmeLixApp application, PasswordProtectionManager backupScheduler) {
        application.backupScheduler = backupScheduler;
    }

    public static void setStartupInitializer(EvmeLixApp application, FileSourcePresenter startupInitializer) {
        application.startupInitializer = startupInitializer;
    }

    /**
     * Read for night mode, the password check and the usage-statistics flag, and its change
     * tracker drives connectionWatcher resets.
     */
    public static void setSettingsManager(EvmeLixApp application, PreferenceSettingsManager settingsManager) {
        application.settingsManager = settingsManager;
    }

    public static void setTransferManager(EvmeLixApp application, NotificationFactory transferManager) {
        application.transferManager = transferManager;
    }

    /**
     * Added to the progress service as its error listener.
     */
    public static void setProgressCallback(EvmeLixApp application, ErrorLogger progressCallback) {
        application.progressCallback = progressCallback;
    }

    /**
     * Added to the progress service after the DownloadNotificationManager.
     */
    public static void setProgressListener(EvmeLixApp application, JobListChangeHandler progressListener) {
        application.progressListener = progressListener;
    }

    /**
     * Passed with eventConfig to AccountManager.setCredentials.
     */
    public static void setEventSink(EvmeLixApp application, SubscriptionHandler eventSink){
         application.eventSink = eventSink;
    }

    public static void setEventConfig(EvmeLixApp application, TokenHolder eventConfig) {
        application.eventConfig = eventConfig;
    }

    /**
     * Receives the default toolbar item view factory in onCreate.
     */
    public static void setWorkerRegistry(EvmeLixApp application, ToolbarItemViewRegistry workerRegistry) {
        application.workerRegistry = workerRegistry;
    }

    /**
     * Enabled from the usage-statistics setting and reset on each settings change.
     */
    public static void setConnectionWatcher(EvmeLixApp application, SelectionCallback connectionWatcher) {
        application.connectionWatcher = connectionWatcher;
    }

    /**
     * Executed once in onCreate on the io scheduler.
     */
    public static void setDataSource(EvmeLixApp application, FormatConfigSyncRepository dataSource) {
        application.dataSource = dataSource;
    }
}
