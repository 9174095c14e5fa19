/*
 * The Application class for the app. It lazily builds the AppComponent graph, has it fill the
 * package-private fields, and then runs a long fixed setup sequence in onCreate. That sequence
 * covers crash reporting, the process lifecycle observer, night mode, a global RxJava error
 * handler, password protection, notifications, account credentials, progress-service listeners,
 * fonts, toolbar items, a network receiver, diagnostics, translations and notification-action
 * receivers. It ends with two subscriptions collected in disposables. Injection must come first,
 * since every later step reads injected fields. The class also supplies the WorkManager
 * configuration and a lazily derived ScreenComponent.
 */
package com.belnonex.evmelix.base;

import app.common.FontApplier;

import app.notifier.Notifier;

import appbase.BaseApplication;

import app.battery.CacheTrimmer;

import app.files.ui.ForceLogoutReceiver;

import android.content.BroadcastReceiver;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kotlin.Unit;
import androidx.appcompat.app.AppCompatDelegate;
import android.content.Context;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.work.Configuration;

import com.ixmevel.android.sdk.Phrase;
import com.ixmevel.android.sdk.PhraseLog;
import com.ixmevel.android.sdk.Severity;
import com.belnonex.evmelix.common_ui.stylized.CustomFontButton;
import com.belnonex.evmelix.common_ui.stylized.StylizedTextView;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.settings.presentation.SettingsInitializer;
import com.belnonex.evmelix.views.contextbar.ContextActionBar;

import app.search3.ComponentHolder;
import app.search3.ScreenComponent;

import app.toolbar.view.ToolbarItemViewRegistry;

import java.util.Iterator;
import java.util.List;

import app.operation.BackgroundJob;
import app.operation.NotificationActionReceiver;

import app.upload5.JobListChangeHandler;

import app.notification.DownloadNotificationManager;
import app.notification.NotificationFactory;

import app.download5.ErrorLogger;

import app.toolbar.view.IconToolbarItemViewFactory;
import worker.WorkerTypes;

import app.processing.DiagnosticsConfig;
import app.processing.ResultFactory;

import app.inject.setters.DelegatingWorkerFactory;

import app.layout.WeightedLayoutParams;

import network.NetworkReceiver;

import dependencies.AppComponent;
import app.di2.AppComponent2;

import state2.PageViewModel;

import ui.callback.SelectionCallback;

import app.errors.SettingsListener;

import app.media.player.FileSourcePresenter;

import app.sync4.SubscriptionHandler;
import app.sync4.TokenHolder;

import app.notify.manager.NotificationHost;

import passwordprotection.PasswordProtectionManager;

import app.service2.ServiceRequester;

import javax.inject.Provider;



import app.formatconfig.FormatConfigSyncRepository;

import app.log.Log2;

import app.backupconfig.AnalyticsProvider;

import app.functional.impl.EmptyListener;

import session.AccountManager;

import injection.ComponentProvider2;

import app.listener3.UpdateListenerProvider;

import locator.ViewModelProvider;

/**
 * Application entry point: builds the dependency graph, receives its fields through
 * EvmeLixAppInjector, and wires up app-wide services in onCreate.
 */
public class EvmeLixApp extends BaseApplication implements ComponentProvider2, UpdateListenerProvider, ViewModelProvider, Configuration.Provider, ComponentHolder {
    /**
     * Built on the first call to getAppComponent; dependencyGraph is derived from it in
     * getComponent.
     */
    private AppComponent appComponent;
    private ScreenComponent dependencyGraph;
    /**
     * Collects the settings-change and format-config subscriptions started at the end of onCreate.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
   /**
    * These package-private fields are assigned by the EvmeLixAppInjector setters during
    * injectApplication and are null until then.
    */
   PageViewModel lifecycleObserver;
   ForceLogoutReceiver appInitializer;
   CacheTrimmer memoryMonitor;
   SelectionCallback connectionWatcher;
   SettingsInitializer settingsInitializer;
   ToolbarItemViewRegistry workerRegistry;
   PreferenceSettingsManager settingsManager;
   PasswordProtectionManager backupScheduler;
   NotificationHost syncScheduler;
   Notifier sessionStore;
   SubscriptionHandler eventSink;
   TokenHolder eventConfig;
   FileSourcePresenter startupInitializer;
   NotificationFactory transferManager;
   ServiceRequester serviceBinder;
   JobListChangeHandler progressListener;
   ErrorLogger progressCallback;
   SettingsListener crashReporter;
   ResultFactory diagnosticsProvider;
   AnalyticsProvider analyticsProvider;
   Provider<List<BackgroundJob>> notificationChannelProvider;
   app.contract.AppComponent uploadQueue;
   FormatConfigSyncRepository dataSource;

    private void subscribeProgressService() {
        this.serviceBinder.withService((service) -> {
            // The service handed to the callback is cast to ProgressDisplayViewService before the
            // listeners are attached.
            this.configureProgressService((ProgressDisplayViewService)service);
        });
    }

    private void restoreToggleState() {
        // An absent usage-statistics setting counts as disabled.
        this.connectionWatcher.setEnabled(this.settingsManager.isUsageStatisticsEnabled().or(false));
    }

    private AppComponent createAppComponent() {
        return AppComponent2.builder().application(this).build();
    }

    private void configureProgressService(ProgressDisplayViewService service) {
        // A new DownloadNotificationManager is made each time a service is delivered, built from
        // the injected notification host, factory and upload queue.
        service.addListener(new DownloadNotificationManager(this, this.syncScheduler, this.transferManager, this.uploadQueue));
        service.addListener(this.progressListener);
        service.addErrorListener(this.progressCallback);
    }

    private void onSettingKeyChanged(String key) {
        // Any key change resets connectionWatcher; the key itself is not inspected.
        this.connectionWatcher.reset();
    }

    private void logInitError(Throwable t) {
        // Logs under the class's simple name as tag; logRuntimeError below does the same for the
        // format-config sync.
        Log2.errorWithException(this.getClass().getSimpleName(), t);
    }

    private void logRuntimeError(Throwable t) {
        Log2.errorWithException(this.getClass().getSimpleName(), t);
    }

    private Disposable observeSettings() {
        return this.settingsManager.getChangeTracker().subscribe((key) -> {
            this.onSettingKeyChanged(key);
        }, (error) -> {
            this.logInitError(error);
        });
    }

    private void createNotificationChannels() {
        ContextCompat.registerReceiver(this, new NotificationActionReceiver(), NotificationActionReceiver.getIntentFilter(), ContextCompat.RECEIVER_NOT_EXPORTED);

        BackgroundJob runnable;
        // The update clause registers each job after the body reads it, so every job from one
        // provider.get() call is added; an empty list adds none.
        for(Iterator iterator = this.notificationChannelProvider.get().iterator(); iterator.hasNext(); NotificationActionReceiver.addListener(runnable)) {
            runnable = (BackgroundJob)iterator.next();
        }

    }

    private void initTranslations() {
        Phrase.setup(this, "YOUR_PHRASE_DISTRIBUTION_ID", "YOUR_PHRASE_ENVIRONMENT_TOKEN");
        // This runs after setup, which supplies the ids it uses.
        Phrase.updateTranslations();
        // Severity.None turns off the Phrase SDK's own log output.
        PhraseLog.setLogLevel(Severity.None);
    }

    private void initDiagnostics() {
        // Anything logged through Log2 earlier in onCreate happens before this logger is
        // installed.
        Log2.setLogger(this.diagnosticsProvider.create(new DiagnosticsConfig()));
    }

    private void reportCrash(Throwable e) {
        Throwable cause = e.getCause();
        // One level of wrapping is removed: when RxJava wraps an error, the wrapped cause is
        // reported instead. An error with no cause is reported as is.
        this.crashReporter.onError(cause != null ? cause : e);
    }

    private Disposable syncFormatConfig() {
        // The sync runs on the io scheduler; a success value is dropped through
        // EmptyListener.release and errors are only logged.
        return this.dataSource.execute(Unit.INSTANCE).subscribeOn(Schedulers.io()).subscribe(EmptyListener.INSTANCE::release, (error) -> {
            this.logRuntimeError(error);
        });
    }

    @Override
    protected void attachBaseContext(Context context) {
        // The base context is wrapped by Phrase before it is attached, so resources read through
        // this application go through that wrapper.
        super.attachBaseContext(Phrase.wrapApplicationContext(context));
    }

    @Override
    public ScreenComponent getComponent() {
        // Reads the appComponent field directly, so it relies on getAppComponent having run
        // already, as onCreate does first thing.
        if (this.dependencyGraph == null) {
            this.dependencyGraph = this.appComponent.getScreenComponent();
        }

        return this.dependencyGraph;
    }

    @Override
    public Configuration getWorkManagerConfiguration() {
        // WorkManager asks this provider for its configuration, and the worker factory receives
        // the application.
        return new Configuration.Builder().setWorkerFactory(new DelegatingWorkerFactory(this)).build();
    }

    @Override
    public AppComponent getViewModel() {
        // The graph serves the injections that UpdateListener and ComponentAccessor ask for.
        return this.getAppComponent();
    }

    @Override
    public AppComponent getAppComponent() {
        // Built on first call and reused afterwards.
        if (this.appComponent == null) {
            this.appComponent = this.createAppComponent();
        }

        return this.appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before anything below, since each later step reads fields that only this call
        // fills.
        this.getAppComponent().injectApplication(this);
        this.crashReporter.onAttach(this);
        this.appInitializer.register(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this.lifecycleObserver);
        // Night mode is set here, during onCreate, from the saved setting.
        AppCompatDelegate.setDefaultNightMode(this.settingsManager.getNightMode());
        // Global handler for RxJava errors that are not otherwise handled, passed on to
        // reportCrash.
        RxJavaPlugins.setErrorHandler((error) -> {
            this.reportCrash(error);
        });
        this.backupScheduler.init(this);
        // Password protection follows the stored setting: enabled when a password exists,
        // otherwise disabled.
        if (this.settingsManager.hasPassword()) {
            this.backupScheduler.enable();
        } else {
            this.backupScheduler.disable();
        }

        // Notifications held by syncScheduler are cancelled before the progress listeners that
        // post new ones are attached.
        this.syncScheduler.cancelAll();
        // The session token is the API base URL: FileUrlFactory builds file URLs on it.
        AccountManager.getInstance().setCredentials(this.analyticsProvider.getBaseUrl(), this.eventSink, this.eventConfig);
        // This comes after the notification host and upload queue are injected, since
        // configureProgressService passes them on.
        this.subscribeProgressService();
        // The font appliers are static setters, so each styled view class gets its own FontApplier
        // bound to the application context.
        StylizedTextView.setFontApplier(new FontApplier(this));
        CustomFontButton.setFontApplier(new FontApplier(this));
        ContextActionBar.setItemLayoutParams(new WeightedLayoutParams());
        this.workerRegistry.register(WorkerTypes.DEFAULT, new IconToolbarItemViewFactory());
        this.settingsInitializer.apply();

        BroadcastReceiver r = new NetworkReceiver();
        // The receiver is registered at runtime for the connectivity-change action string.
        this.registerReceiver(r, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        this.startupInitializer.start();
        this.restoreToggleState();
        this.initDiagnostics();
        this.initTranslations();
        this.createNotificationChannels();
        // These two subscriptions start last, once settings and logging are set up.
        this.disposables.addAll(this.observeSettings(), this.syncFormatConfig());
    }

    @Override
    public void onTrimMemory(int level) {
        // The memory monitor trims before the base class handles the same level.
        this.memoryMonitor.trimMemory(level);
        super.onTrimMemory(level);
    }
}
