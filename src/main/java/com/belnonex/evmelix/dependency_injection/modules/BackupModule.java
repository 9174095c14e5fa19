/*
 * Wires the backup feature's object graph for Dagger. Each @Provides method either returns an
 * injected implementation under its interface type or builds an object from its parameters, and
 * Dagger calls these methods in dependency order when something asks for a type. At the centre is
 * one BackupSdkModelWithQueueImpl built over one BackupSdkModelImpl. That wrapper is handed out
 * both as BackupSdkModel and as BackupSdkModelQueue, and the repositories, the settings model and
 * the available-backups model all receive it. Methods marked @Singleton run at most once per
 * component, so their results are shared; unmarked methods run again for every injection and hand
 * out new objects. The automatic backup params, the backup date and the manual backup name all
 * read through the injected PreferenceSettingsManager.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import android.content.Context;

import com.syvera.automatic_backup.AutomaticBackupSettingsFactory;
import com.syvera.automatic_backup.AutomaticBackupToggle;
import com.syvera.automatic_backup.tasks_service.AutomaticBackupParamsRepository;
import com.syvera.automatic_backup.tasks_service.AutomaticBackupScheduler;
import com.syvera.automatic_backup.tasks_service.AutomaticBackupServiceCallback;
import com.syvera.available_backups.AvailableBackupsModel;
import com.syvera.available_backups.AvailableBackupsModelImpl;
import com.syvera.backup_details.BackupDetailsModel;
import com.syvera.backup_preview.BackupPreviewLoader;
import com.syvera.backup_preview.BackupPreviewLoaderImpl;
import com.syvera.backup_settings.BackupSettingsModel;
import com.syvera.backup_settings.BackupSettingsModelImpl;
import com.syvera.backup_settings.BackupSettingsProvider;
import com.syvera.general.AccountSpaceLoader;
import com.syvera.general.AutoResumeLastActionModel;
import com.syvera.general.BatteryLevelProvider;
import com.syvera.general.DeviceSpaceLoader;
import com.syvera.general.NetworkConnectionManager;
import com.syvera.general.NullBackupLogAdapter;
import com.syvera.general.backup_sdk_model.BackupSdkModel;
import com.syvera.general.backup_sdk_model.BackupSdkModelImpl;
import com.syvera.general.backup_sdk_model.BackupSdkModelQueue;
import com.syvera.general.backup_sdk_model.BackupSdkModelWithQueueImpl;
import com.syvera.general.cache.available.backups.AvailableBackupsRepositoryImpl;
import com.syvera.general.cache.available.backups.RemoteAvailableBackupsDataStore;
import com.syvera.general.cache.available.backups.base.AvailableBackupsRepository;
import com.syvera.general.cache.backup.preview.BackupPreviewRepositoryImpl;
import com.syvera.general.cache.backup.preview.RemoteBackupPreviewDataStoreImpl;
import com.syvera.general.cache.backup.preview.base.BackupPreviewRepository;
import com.syvera.general.connection_info.ConnectionInfoProvider;
import com.syvera.general.device_uid_provider.DeviceUidProvider;
import com.syvera.general.device_uid_provider.DeviceUidProviderImpl;
import com.syvera.general.permissions.PermissionsManager;
import com.syvera.general.validators.backup_validator.BackupCreationValidator;
import com.syvera.general.validators.restore_validator.RestoreBackupValidator;
import com.syvera.utils.BackupCalculator;
import com.syvera.utils.BackupCalculatorImpl;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.backup.BackupSdkModelInitializer;
import com.belnonex.evmelix.backup.BackupSdkModelInitializerImpl;
import com.belnonex.evmelix.backup.BackupServiceBinder;
import com.belnonex.evmelix.backup.BackupServiceBinderImpl;
import com.belnonex.evmelix.backup.EvmelixAutoResumeLastActionModel;
import com.belnonex.evmelix.backup.StubCachedAvailableBackupsDataStore;
import com.belnonex.evmelix.backup.StubCachedBackupPreviewDataStore;
import com.belnonex.evmelix.backup.action_handler.model.RepeatBackupModel;
import com.belnonex.evmelix.backup.action_handler.model.RepeatBackupModelImpl;
import com.belnonex.evmelix.backup.automatic_backup.task_service.AutomaticBackupParamsRepositoryImpl;
import com.belnonex.evmelix.backup.automatic_backup.task_service.AutomaticBackupServiceCallbackImpl;
import com.belnonex.evmelix.backup.backup_details.BackupDetailsModelFactory;
import com.belnonex.evmelix.backup.backup_reminder.BackupDateProvider;
import com.belnonex.evmelix.backup.backup_reminder.BackupDateProviderImpl;
import com.belnonex.evmelix.backup.backup_reminder.BackupRemindCallback;
import com.belnonex.evmelix.backup.backup_reminder.BackupRemindCallbackImpl;
import com.belnonex.evmelix.backup.backup_settings.EvmelixDefaultAutomaticeBackupSettingsFactory;
import com.belnonex.evmelix.backup.backup_settings.EvmelixDefaultBackupSettingsProvider;
import com.belnonex.evmelix.backup.backup_settings.PermissionHandlerImpl;
import com.belnonex.evmelix.backup.di.BackupAndRestoreComponent;
import com.belnonex.evmelix.backup.di.EvmelixBackupAndRestoreComponent;
import com.belnonex.evmelix.backup.exceptions.BackupExceptionMessageFactory;
import com.belnonex.evmelix.backup.exceptions.BackupExceptionMessageFactoryImpl;
import com.belnonex.evmelix.backup.feaute_availability.Backup;
import com.belnonex.evmelix.backup.feaute_availability.BackupFeatureAvailability;
import com.belnonex.evmelix.backup.general.AccountSpaceLoaderImpl;
import com.belnonex.evmelix.backup.general.BatteryLevelProviderImpl;
import com.belnonex.evmelix.backup.general.DeviceSpaceLoaderImpl;
import com.belnonex.evmelix.backup.general.NetworkConnectionManagerImpl;
import com.belnonex.evmelix.backup.general.connection_info.ConnectionInfoProviderImpl;
import com.belnonex.evmelix.backup.general.validators.backup_validator.BackupCreationValidatorFactory;
import com.belnonex.evmelix.backup.general.validators.restore_validator.RestoreBackupValidatorFactory;
import com.belnonex.evmelix.backup.job_service.AutomaticBackupSchedulerImpl;
import com.belnonex.evmelix.backup.main.screen.MainBackupScreenModel;
import com.belnonex.evmelix.core.api.bll.app.AppMeGatewayFactory;
import com.belnonex.evmelix.core.backup.BackupPathProvider;
import com.belnonex.evmelix.core.backup.BackupPathProviderImpl;
import com.belnonex.evmelix.core.utils.availability.Availability;
import com.belnonex.evmelix.dependency_injection.qualifiers.PrivateFolder;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.views.backup.launch_dialog.BackupDialog;
import com.belnonex.evmelix.views.backup.launch_dialog.StubBackupDialogModel;

import dagger.Provides;

import de.belnonex.backupsdk.App.ILogAdapter;

import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public class BackupModule {

    /**
     * Qualifier that pairs the String from provideManualBackupName with the parameter of
     * provideAutomaticBackupSettingsFactory. Both annotations must use this same constant, or
     * Dagger cannot match that String binding to that parameter.
     */
    public static final String MANUAL_BACKUP_NAME_QUALIFIER = "manualBackupQualifier";
    // 15 minutes
    private static final long AUTO_BACKUP_INTERVAL_IN_MS = Math.max(900000L, 900000L);

    @Provides
    @Singleton
    AvailableBackupsRepository provideAvailableBackupsRepository(BackupSdkModel backupSdkModel) {
        return new AvailableBackupsRepositoryImpl(new StubCachedAvailableBackupsDataStore(),
                new RemoteAvailableBackupsDataStore(backupSdkModel));
    }

    @Provides
    @Singleton
    BackupSdkModelInitializer provideBackupSdkModelInitializer(BackupSdkModelInitializerImpl initializer) {
        return initializer;
    }

    @Provides
    @Singleton
    DeviceUidProvider provideDeviceUidProvider(DeviceUidProviderImpl provider) {
        return provider;
    }

    @Provides
    @Singleton
    BackupPathProvider provideBackupPathProvider(@PrivateFolder ApiClientWrapper apiClientWrapper) {
        return new BackupPathProviderImpl(new AppMeGatewayFactory(apiClientWrapper));
    }

    @Provides
    BatteryLevelProvider provideBatteryLevelProvider(BatteryLevelProviderImpl batteryLevelProvider) {
        return batteryLevelProvider;
    }

    @Provides
    ConnectionInfoProvider provideConnectionInfoProvider(ConnectionInfoProviderImpl connectionInfoProvider) {
        return connectionInfoProvider;
    }

    @Provides
    DeviceSpaceLoader provideDeviceSpaceLoader(DeviceSpaceLoaderImpl deviceSpaceLoaderImpl) {
        return deviceSpaceLoaderImpl;
    }

    /**
     * Unscoped, so every injection gets its own NullBackupLogAdapter.
     */
    @Provides
    ILogAdapter provideLogAdapter() {
        return new NullBackupLogAdapter();
    }

    /**
     * Built once from the calculator, the two validators and the connection info provider. The
     * calculator and validator bindings are unscoped, so this singleton keeps the objects made
     * when it was built, while later injections of a validator call their factory's create()
     * again.
     */
    @Provides
    @Singleton
    BackupSdkModelImpl provideBackupSdkModelImpl(BackupCalculator backupCalculator, RestoreBackupValidator restoreBackupValidator, BackupCreationValidator backupCreationValidator, ConnectionInfoProvider connectionInfoProvider) {
        return new BackupSdkModelImpl(backupCalculator, restoreBackupValidator, backupCreationValidator, connectionInfoProvider);
    }

    /**
     * Wraps the single BackupSdkModelImpl. This one wrapper is what provideBackupSdkModel and
     * provideBackupSdkModelQueue both return, so the queue view and the model view act on the same
     * object.
     */
    @Provides
    @Singleton
    BackupSdkModelWithQueueImpl provideBackupSdkModelWithQueueImpl(BackupSdkModelImpl backupSdkModelImpl) {
        return new BackupSdkModelWithQueueImpl(backupSdkModelImpl);
    }

    /**
     * Unscoped, yet it returns the singleton wrapper, so every BackupSdkModel injection gets the
     * same instance.
     */
    @Provides
    BackupSdkModel provideBackupSdkModel(BackupSdkModelWithQueueImpl backupSdkModelWithQueue) {
        return backupSdkModelWithQueue;
    }

    @Provides
    BackupSdkModelQueue provideBackupSdkModelQueue(BackupSdkModelWithQueueImpl backupSdkModelWithQueue) {
        return backupSdkModelWithQueue;
    }

    /**
     * Unscoped, so each injection builds a new settings model. The SDK model and settings provider
     * it receives are shared singletons, while the preview loader, the validator and the toggle
     * are new for each build.
     */
    @Provides
    BackupSettingsModel provideBackupSettingsModel(BackupSdkModel model,
                                                   BackupPreviewLoader backupPreviewLoader,
                                                   BackupCreationValidator backupCreationValidator,
                                                   AutomaticBackupToggle automaticBackupToggle,
                                                   BackupSettingsProvider backupSettingsProvider) {
        return new BackupSettingsModelImpl(model, backupPreviewLoader,
                backupCreationValidator, automaticBackupToggle, backupSettingsProvider);
    }

    @Provides
    RepeatBackupModel provideRepeatBackupModel(RepeatBackupModelImpl repeatBackupModel) {
        return repeatBackupModel;
    }

    @Provides
    BackupExceptionMessageFactory provideBackupExceptionMessageFactory(BackupExceptionMessageFactoryImpl factory) {
        return factory;
    }

    @Provides
    @Singleton
    BackupRemindCallback provideBackupRemindCallback(BackupRemindCallbackImpl callback) {
        return callback;
    }

    @Provides
    @Singleton
    BackupServiceBinder provideBackupServiceBinder(BackupServiceBinderImpl binder) {
        return binder;
    }

    @Provides
    AccountSpaceLoader provideAccountSpaceLoader(AccountSpaceLoaderImpl accountSpaceLoader) {
        return accountSpaceLoader;
    }

    /**
     * Singleton component; provideMainBackupScreenModel below pulls its screen model from this one
     * instance.
     */
    @Provides
    @Singleton
    BackupAndRestoreComponent provideBackupAndRestoreComponent(EvmelixBackupAndRestoreComponent backupAndRestoreComponent) {
        return backupAndRestoreComponent;
    }

    /**
     * Both this repository and the backup date provider below are singletons built over the
     * injected PreferenceSettingsManager.
     */
    @Provides
    @Singleton
    AutomaticBackupParamsRepository provideAutomaticBackupParamsRepository(PreferenceSettingsManager preferenceSettingsManager) {
        return new AutomaticBackupParamsRepositoryImpl(preferenceSettingsManager);
    }

    @Provides
    @Singleton
    BackupDateProvider provideBackupDateProvider(PreferenceSettingsManager preferenceSettingsManager) {
        return new BackupDateProviderImpl(preferenceSettingsManager);
    }

    @Provides
    @Singleton
    AutoResumeLastActionModel provideAutoResumeLastActionModel(EvmelixAutoResumeLastActionModel model) {
        return model;
    }

    @Provides
    @Singleton
    AutomaticBackupServiceCallback provideAutomaticBackupServiceCallback(AutomaticBackupServiceCallbackImpl automaticBackupServiceCallback) {
        return automaticBackupServiceCallback;
    }

    /**
     * AUTO_BACKUP_INTERVAL_IN_MS resolves to 900000 (Math.max of two equal values). The unit
     * passed beside it must stay MILLISECONDS: with SECONDS, the same number would mean 250 hours.
     * As a singleton, the scheduler is built once with the injected Context.
     */
    @Provides
    @Singleton
    AutomaticBackupScheduler provideAutomaticBackupScheduler(Context context) {
        return new AutomaticBackupSchedulerImpl(context,
                AUTO_BACKUP_INTERVAL_IN_MS, TimeUnit.MILLISECONDS);
    }

    /**
     * Singleton: the manual backup name is read from preferences once, when this factory is first
     * built, and is passed to its constructor.
     */
    @Provides
    @Singleton
    AutomaticBackupSettingsFactory provideAutomaticBackupSettingsFactory(@Named(MANUAL_BACKUP_NAME_QUALIFIER) String manualBackupFolderName) {
        return new EvmelixDefaultAutomaticeBackupSettingsFactory(manualBackupFolderName);
    }

    @Provides
    @Named(MANUAL_BACKUP_NAME_QUALIFIER)
    String provideManualBackupName(PreferenceSettingsManager predSettingsManager) {
        return predSettingsManager.getManualBackupName();
    }

    /**
     * Each injection gets a new toggle, but every toggle drives the same singleton scheduler and
     * params repository.
     */
    @Provides
    AutomaticBackupToggle provideAutomaticBackupToggle(AutomaticBackupScheduler scheduler, AutomaticBackupParamsRepository paramsRepository) {
        return new AutomaticBackupToggle(scheduler, paramsRepository);
    }

    @Provides
    @Singleton
    BackupSettingsProvider provideBackupSettingsProvider(EvmelixDefaultBackupSettingsProvider evmelixDefaultBackupSettingsProviderImpl) {
        return evmelixDefaultBackupSettingsProviderImpl;
    }

    /**
     * Unscoped: each injection gets a new loader over a new preview repository from
     * provideBackupPreviewRepository.
     */
    @Provides
    BackupPreviewLoader provideBackupPreviewLoader(BackupPreviewRepository backupPreviewRepository, NetworkConnectionManager connectionManager, PermissionsManager permissionsManager) {
        return new BackupPreviewLoaderImpl(backupPreviewRepository, connectionManager, permissionsManager);
    }

    /**
     * Unlike the available-backups repository, this one is unscoped. Each injection creates a new
     * repository with its own new stub cached store and remote store, both over the shared SDK
     * model.
     */
    @Provides
    BackupPreviewRepository provideBackupPreviewRepository(BackupSdkModel backupSdkModel) {
        return new BackupPreviewRepositoryImpl(
                new StubCachedBackupPreviewDataStore(),
                new RemoteBackupPreviewDataStoreImpl(backupSdkModel)
        );
    }

    @Provides
    NetworkConnectionManager provideNetworkConnectionManager(NetworkConnectionManagerImpl networkConnectionManager) {
        return networkConnectionManager;
    }

    /**
     * A new calculator for each injection; the single BackupSdkModelImpl keeps the one it received
     * when it was created.
     */
    @Provides
    BackupCalculator provideBackupCalculator() {
        return new BackupCalculatorImpl();
    }

    /**
     * Delegates to the factory's create() each time a creation validator is injected.
     */
    @Provides
    BackupCreationValidator provideBackupCreationValidator(BackupCreationValidatorFactory creationValidatorFactory) {
        return creationValidatorFactory.create();
    }

    /**
     * Same pattern as above: each injection calls the restore validator factory's create() again.
     */
    @Provides
    RestoreBackupValidator provideRestoreBackupValidator(RestoreBackupValidatorFactory restoreBackupValidatorFactory) {
        return restoreBackupValidatorFactory.create();
    }

    /**
     * Each injection gets a new PermissionsManager wrapping a new PermissionHandlerImpl over the
     * injected Context.
     */
    @Provides
    PermissionsManager providePermissionsManager(Context context) {
        return new PermissionsManager(new PermissionHandlerImpl(context));
    }

    @Backup
    @Provides
    Availability provideBackupAvailability() {
        return new BackupFeatureAvailability();
    }

    @Provides
    @Singleton
    DeviceUidProviderImpl provideDeviceUidProviderImpl() {
        return new DeviceUidProviderImpl();
    }

    /**
     * Not built in this module: on every injection it asks the singleton BackupAndRestoreComponent
     * for its provideBackupAndRestoreSettingsModel() result.
     */
    @Provides
    MainBackupScreenModel provideMainBackupScreenModel(BackupAndRestoreComponent backupAndRestoreComponent) {
        return backupAndRestoreComponent.provideBackupAndRestoreSettingsModel();
    }

    /**
     * Each injection gets a model starting from a new, default AvailableBackupsModel.State, so
     * state is not shared between injections, while the SDK model and the repository are shared.
     */
    @Provides
    AvailableBackupsModel provideAvailableBackupsModel(BackupSdkModel backupSdkModel, AvailableBackupsRepository availableBackupsRepository) {
        return new AvailableBackupsModelImpl(
                new AvailableBackupsModel.State(), backupSdkModel, availableBackupsRepository);
    }

    @Provides
    BackupDetailsModel provideBackupDetailsModel(BackupDetailsModelFactory backupDetailsModelFactory) {
        return backupDetailsModelFactory.create();
    }

    /**
     * Unscoped: returns a new StubBackupDialogModel for each injection.
     */
    @Provides
    BackupDialog.Model provideBackupDialogModel() {
        return new StubBackupDialogModel();
    }

}
