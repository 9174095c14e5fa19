package com.belnonex.evmelix.dependency_injection.components;

import android.app.Application;
import android.content.Context;
import com.syvera.general.AccountSpaceLoader;
import com.syvera.general.BatteryLevelProvider;
import com.syvera.general.DeviceSpaceLoader;
import com.syvera.general.backup_sdk_model.BackupSdkModel;
import com.syvera.general.backup_sdk_model.BackupSdkModelImpl;
import com.syvera.general.backup_sdk_model.BackupSdkModelWithQueueImpl;
import com.syvera.general.connection_info.ConnectionInfoProvider;
import com.syvera.general.validators.backup_validator.BackupCreationValidator;
import com.syvera.utils.BackupCalculator;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.api.oauth.OAuthRefreshTokenManager;
import com.belnonex.evmelix.api.oauth.OAuthRefreshTokenRepository;
import com.belnonex.evmelix.api.oauth.refresh_token.Token;
import com.belnonex.evmelix.auth.ApiClientWrapperParameters;
import com.belnonex.evmelix.auth.AuthorizationSettings;
import com.belnonex.evmelix.backup.EvmeLixDeviceBackupAdapter_Factory;
import com.belnonex.evmelix.backup.general.AccountSpaceLoaderImpl;
import com.belnonex.evmelix.backup.general.AccountSpaceLoaderImpl_Factory;
import com.belnonex.evmelix.backup.general.BatteryLevelProviderImpl;
import com.belnonex.evmelix.backup.general.BatteryLevelProviderImpl_Factory;
import com.belnonex.evmelix.backup.general.DeviceSpaceLoaderImpl_Factory;
import com.belnonex.evmelix.backup.general.NetworkConnectionManagerImpl;
import com.belnonex.evmelix.backup.general.NetworkConnectionManagerImpl_Factory;
import com.belnonex.evmelix.backup.general.connection_info.ConnectionInfoProviderImpl;
import com.belnonex.evmelix.backup.general.connection_info.ConnectionInfoProviderImpl_Factory;
import com.belnonex.evmelix.backup.general.validators.backup_validator.BackupCreationValidatorFactory;
import com.belnonex.evmelix.backup.general.validators.backup_validator.BackupCreationValidatorFactory_Factory;
import com.belnonex.evmelix.backup.general.validators.restore_validator.RestoreBackupValidatorFactory_Factory;
import com.belnonex.evmelix.bll.resource_provider.StringResourceProviderImpl_Factory;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.api.dal.TokenEntity;
import com.belnonex.evmelix.core.backup.BackupPathProvider;
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.core.device_info.DeviceNameProvider;
import com.belnonex.evmelix.core.manager.interfaces.CacheManager;
import com.belnonex.evmelix.core.manager.interfaces.FileCacheManager;
import com.belnonex.evmelix.core.manager.interfaces.ICachedRemoteFileMgr;
import com.belnonex.evmelix.core.manager.interfaces.IFavoritesController;
import com.belnonex.evmelix.core.manager.interfaces.IRemoteFileManager;
import com.belnonex.evmelix.core.optional.Supplier;
import com.belnonex.evmelix.dal.decor.FileInfoDecorator;
import com.belnonex.evmelix.dal.decor.FileInfoDecorator_Factory;
import com.belnonex.evmelix.db.room.EvmelixDatabase;
import com.belnonex.evmelix.db.room.entity.favorite.FavoritesDao;
import com.belnonex.evmelix.dependency_injection.modules.AnalitycsModule;
import com.belnonex.evmelix.dependency_injection.modules.ApplicationModule;
import com.belnonex.evmelix.dependency_injection.modules.ApplicationModule_ProvideCacheManagerFactory;
import com.belnonex.evmelix.dependency_injection.modules.ApplicationModule_ProvideCachedRemoteFileMgrFactory;
import com.belnonex.evmelix.dependency_injection.modules.ApplicationModule_ProvideContextFactory;
import com.belnonex.evmelix.dependency_injection.modules.ApplicationModule_ProvideFileCacheManagerFactory;
import com.belnonex.evmelix.dependency_injection.modules.ApplicationModule_ProvideFileInfoDecoratorFactory;
import com.belnonex.evmelix.dependency_injection.modules.ApplicationModule_ProvideIScreenConfigurationFactory;
import com.belnonex.evmelix.dependency_injection.modules.ApplicationModule_ProvidePermissionQueryFactory;
import com.belnonex.evmelix.dependency_injection.modules.ApplicationModule_ProvideRemoteFileInfoCacheMergerFactory;
import com.belnonex.evmelix.dependency_injection.modules.ApplicationModule_ProvideResourceManagerFactory;
import com.belnonex.evmelix.dependency_injection.modules.ApplicationModule_ProvideSecureEncryptorFactory;
import com.belnonex.evmelix.dependency_injection.modules.ApplicationModule_ProvideTargetDownloadDirectoryCreatorFactory;
import com.belnonex.evmelix.dependency_injection.modules.AuthorizationModule;
import com.belnonex.evmelix.dependency_injection.modules.AuthorizationModule_ProvideAuthorizationSettingsFactory;
import com.belnonex.evmelix.dependency_injection.modules.BackupModule;
import com.belnonex.evmelix.dependency_injection.modules.BackupModule_ProvideAccountSpaceLoaderFactory;
import com.belnonex.evmelix.dependency_injection.modules.BackupModule_ProvideBackupCalculatorFactory;
import com.belnonex.evmelix.dependency_injection.modules.BackupModule_ProvideBackupCreationValidatorFactory;
import com.belnonex.evmelix.dependency_injection.modules.BackupModule_ProvideBackupPathProviderFactory;
import com.belnonex.evmelix.dependency_injection.modules.BackupModule_ProvideBackupSdkModelFactory;
import com.belnonex.evmelix.dependency_injection.modules.BackupModule_ProvideBackupSdkModelImplFactory;
import com.belnonex.evmelix.dependency_injection.modules.BackupModule_ProvideBackupSdkModelWithQueueImplFactory;
import com.belnonex.evmelix.dependency_injection.modules.BackupModule_ProvideBatteryLevelProviderFactory;
import com.belnonex.evmelix.dependency_injection.modules.BackupModule_ProvideConnectionInfoProviderFactory;
import com.belnonex.evmelix.dependency_injection.modules.BackupModule_ProvideDeviceSpaceLoaderFactory;
import com.belnonex.evmelix.dependency_injection.modules.BackupModule_ProvideNetworkConnectionManagerFactory;
import com.belnonex.evmelix.dependency_injection.modules.BackupModule_ProvideRestoreBackupValidatorFactory;
import com.belnonex.evmelix.dependency_injection.modules.CacheModule;
import com.belnonex.evmelix.dependency_injection.modules.ChromecastModule;
import com.belnonex.evmelix.dependency_injection.modules.ClipboardModule;
import com.belnonex.evmelix.dependency_injection.modules.DatabaseModule;
import com.belnonex.evmelix.dependency_injection.modules.DatabaseModule_ProvideFavoritesDaoFactory;
import com.belnonex.evmelix.dependency_injection.modules.DatabaseModule_ProvideFavoritesDatabaseSchedulerFactory;
import com.belnonex.evmelix.dependency_injection.modules.DatabaseModule_ProvideFilesDatabaseSchedulerFactory;
import com.belnonex.evmelix.dependency_injection.modules.DatabaseModule_ProvideEvmelixDatabaseFactory;
import com.belnonex.evmelix.dependency_injection.modules.DatabaseModule_ProvideRemoteFileInfoDatabaseEntityDaoFactory;
import com.belnonex.evmelix.dependency_injection.modules.DatabaseModule_ProvideShareLinkDatabaseEntityDaoFactory;
import com.belnonex.evmelix.dependency_injection.modules.EncryptionModule;
import com.belnonex.evmelix.dependency_injection.modules.EncryptionModule_ProvideEncryptedIRemoteFileManagerFactory;
import com.belnonex.evmelix.dependency_injection.modules.EncryptionModule_ProvideEncryptionUtilsFactory;
import com.belnonex.evmelix.dependency_injection.modules.EncryptionModule_ProvideEncryptionUtilsSupplierFactory;
import com.belnonex.evmelix.dependency_injection.modules.EventTrackingModule;
import com.belnonex.evmelix.dependency_injection.modules.FavoritesModule;
import com.belnonex.evmelix.dependency_injection.modules.FavoritesModule_ProvideFavoritesControllerFactory;
import com.belnonex.evmelix.dependency_injection.modules.GridModule;
import com.belnonex.evmelix.dependency_injection.modules.ImportFilesModule;
import com.belnonex.evmelix.dependency_injection.modules.LocalFilesModule;
import com.belnonex.evmelix.dependency_injection.modules.LoginScreenModule;
import com.belnonex.evmelix.dependency_injection.modules.MessageModule;
import com.belnonex.evmelix.dependency_injection.modules.MessageModule_ProvideSnackBarMessageBuilderFactoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.MessageModule_ProvideToastMessageBuilderFactoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.MigrationModule;
import com.belnonex.evmelix.dependency_injection.modules.NavigationPanelModule;
import com.belnonex.evmelix.dependency_injection.modules.NavigationViewModule;
import com.belnonex.evmelix.dependency_injection.modules.NetworkingModule;
import com.belnonex.evmelix.dependency_injection.modules.NetworkingModule_ProvideApiClientWrapperParametersFactory;
import com.belnonex.evmelix.dependency_injection.modules.NetworkingModule_ProvideCameraUploadApiClientWrapperFactory;
import com.belnonex.evmelix.dependency_injection.modules.NetworkingModule_ProvideDefaultApiClientWrapperFactory;
import com.belnonex.evmelix.dependency_injection.modules.NetworkingModule_ProvideDefaultWithTimeoutApiClientWrapperFactory;
import com.belnonex.evmelix.dependency_injection.modules.NetworkingModule_ProvideEvmeLixRefreshTokenManagerDecoratorFactory;
import com.belnonex.evmelix.dependency_injection.modules.NetworkingModule_ProvideEvmeLixRefreshTokenRepositoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.NetworkingModule_ProvideEvmelixAuthorizationApiClientWrapperFactory;
import com.belnonex.evmelix.dependency_injection.modules.NetworkingModule_ProvideLoggingLevelFactory;
import com.belnonex.evmelix.dependency_injection.modules.NetworkingModule_ProvideMobileInternetAvailabilityFactory;
import com.belnonex.evmelix.dependency_injection.modules.NetworkingModule_ProvideNetworkAvailabilityFactory;
import com.belnonex.evmelix.dependency_injection.modules.NetworkingModule_ProvideOAuthRefreshTokenManagerFactory;
import com.belnonex.evmelix.dependency_injection.modules.NetworkingModule_ProvidePrivateFolderApiClientWrapperFactory;
import com.belnonex.evmelix.dependency_injection.modules.NetworkingModule_ProvidePrivateFolderRefreshTokenManagerFactory;
import com.belnonex.evmelix.dependency_injection.modules.NetworkingModule_ProvidePrivateRefreshTokenManagerDecoratorFactory;
import com.belnonex.evmelix.dependency_injection.modules.NetworkingModule_ProvidePrivateTokenRepositoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.NetworkingModule_ProvideRxConnectionInfoFactory;
import com.belnonex.evmelix.dependency_injection.modules.NetworkingModule_ProvideWifiAvailabilityFactory;
import com.belnonex.evmelix.dependency_injection.modules.NotificationsModule;
import com.belnonex.evmelix.dependency_injection.modules.PasswordProtectionModule;
import com.belnonex.evmelix.dependency_injection.modules.PdfViewerModule;
import com.belnonex.evmelix.dependency_injection.modules.PictureViewerModule;
import com.belnonex.evmelix.dependency_injection.modules.PlayerModule;
import com.belnonex.evmelix.dependency_injection.modules.PublicFilesScreenModule;
import com.belnonex.evmelix.dependency_injection.modules.RemoteFilesScreenModule;
import com.belnonex.evmelix.dependency_injection.modules.RemoteFilesScreenModule_ProvideDefaultIRemoteFileManagerFactory;
import com.belnonex.evmelix.dependency_injection.modules.RemoteFilesScreenModule_ProvidePidRepositoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.RemoteFilesScreenModule_ProvideRemoteFileInfoRepositoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.ReviewModule;
import com.belnonex.evmelix.dependency_injection.modules.GalleroModule;
import com.belnonex.evmelix.dependency_injection.modules.SearchModule;
import com.belnonex.evmelix.dependency_injection.modules.SettingsModule;
import com.belnonex.evmelix.dependency_injection.modules.ShareLinkModule;
import com.belnonex.evmelix.dependency_injection.modules.ShareLinkModule_ProvideShareLinkEntityRepositoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.StartScreenModule;
import com.belnonex.evmelix.dependency_injection.modules.TeamFolderModule;
import com.belnonex.evmelix.dependency_injection.modules.ThumbnailsModule;
import com.belnonex.evmelix.dependency_injection.modules.ThumbnailsModule_ProvideEntityCacheCleanerFactory;
import com.belnonex.evmelix.dependency_injection.modules.ThumbnailsModule_ProvideThumbnailCacheManagerFactory;
import com.belnonex.evmelix.dependency_injection.modules.ThumbnailsModule_ProvideThumbnailDecoderFactory;
import com.belnonex.evmelix.dependency_injection.modules.ThumbnailsModule_ProvideThumbnailEncoderFactory;
import com.belnonex.evmelix.dependency_injection.modules.ThumbnailsModule_ProvideThumbnailSizeCalculatorFactory;
import com.belnonex.evmelix.dependency_injection.modules.UploadModule;
import com.belnonex.evmelix.dependency_injection.modules.UploadModule_ProvideAutoUploadRepositoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.UploadModule_ProvideFilesLoadingIntentFactoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.UploadModule_ProvideFilesLoadingModelFactory;
import com.belnonex.evmelix.dependency_injection.modules.UserInfoModule;
import com.belnonex.evmelix.dependency_injection.modules.UtilsModule;
import com.belnonex.evmelix.dependency_injection.modules.UtilsModule_ProvideDeviceNameProviderFactory;
import com.belnonex.evmelix.dependency_injection.modules.UtilsModule_ProvideEvmeLixPathProviderFactory;
import com.belnonex.evmelix.dependency_injection.modules.UtilsModule_ProvideEvmelixPathUtilsFactory;
import com.belnonex.evmelix.dependency_injection.modules.UtilsModule_ProvideLoggerFactory;
import com.belnonex.evmelix.dependency_injection.modules.UtilsModule_ProvidePathProviderFactory;
import com.belnonex.evmelix.dependency_injection.modules.UtilsModule_ProvideStringResourceProviderFactory;
import com.belnonex.evmelix.dependency_injection.modules.UtilsModule_ProviderApplicationNameProviderFactory;
import com.belnonex.evmelix.dependency_injection.modules.ViewModule;
import com.belnonex.evmelix.dependency_injection.modules.WelcomeScreenModule;
import com.belnonex.evmelix.loading.auto_upload.AutoUploadRepository;
import com.belnonex.evmelix.loading.camera_upload.structure.UploadPathsProvider_Factory;
import com.belnonex.evmelix.loading.camera_upload.util.CameraUploadUtils;
import com.belnonex.evmelix.loading.camera_upload.util.CameraUploadUtils_Factory;
import com.belnonex.evmelix.loading.camera_upload_interstitial.ActivityScreenNavigationModule;
import com.belnonex.evmelix.loading.upload.BackgroundJobFactory;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import com.belnonex.evmelix.loading.upload.loading_model.FilesLoadingIntentFactory;
import com.belnonex.evmelix.loading.upload.loading_model.FilesLoadingModel;
import com.belnonex.evmelix.manager.CachedRemoteFileMgr;
import com.belnonex.evmelix.manager.CachedRemoteFileMgr_Factory;
import com.belnonex.evmelix.manager.EncryptedRemoteFileManager;
import com.belnonex.evmelix.manager.EncryptedRemoteFileManager_Factory;
import com.belnonex.evmelix.manager.EncryptionManager;
import com.belnonex.evmelix.manager.EncryptionManager_Factory;
import com.belnonex.evmelix.manager.FavoritesController;
import com.belnonex.evmelix.manager.FavoritesController_Factory;
import com.belnonex.evmelix.manager.ThumbnailCacheManagerImpl_Factory;
import com.belnonex.evmelix.manager.entity_cache_cleaner.EntityCacheCleaner;
import com.belnonex.evmelix.provider.EvmelixPathProvider;
import com.belnonex.evmelix.provider.EvmelixPathUtilsImpl;
import com.belnonex.evmelix.provider.EvmelixPathUtilsImpl_Factory;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager_Factory;
import com.belnonex.evmelix.utils.DateUtils;
import com.belnonex.evmelix.utils.DateUtils_Factory;
import com.belnonex.evmelix.utils.DisplayMessageOnUIThreadAction;
import com.belnonex.evmelix.utils.DisplayMessageOnUIThreadAction_Factory;
import com.belnonex.evmelix.utils.EncryptionUtils;
import com.belnonex.evmelix.utils.FrequentlyUsedBitmapResources;
import com.belnonex.evmelix.utils.FrequentlyUsedBitmapResources_Factory;
import com.belnonex.evmelix.utils.PathUtils;
import com.belnonex.evmelix.utils.PathUtils_Factory;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Holds one Provider per binding in the application graph. Every field is assigned once, in
 * initialize, and is then shared by every binding that depends on it. A Provider wrapped in
 * DoubleCheck hands out a single instance for the component's lifetime. An unwrapped Provider
 * builds a new instance on each get().
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
    private Provider<AccountSpaceLoaderImpl> accountSpaceLoaderImplProvider;

    private Provider<Application> applicationProvider;

    private Provider<BackgroundJobFactory> backgroundJobFactoryProvider;

    private Provider<BackupCreationValidatorFactory> backupCreationValidatorFactoryProvider;

    private Provider<BatteryLevelProviderImpl> batteryLevelProviderImplProvider;

    private Provider<CachedRemoteFileMgr> cachedRemoteFileMgrProvider;

    private Provider<CameraUploadUtils> cameraUploadUtilsProvider;

    private Provider<ConnectionInfoProviderImpl> connectionInfoProviderImplProvider;

    private Provider<DateUtils> dateUtilsProvider;

    private Provider<DisplayMessageOnUIThreadAction> displayMessageOnUIThreadActionProvider;

    private Provider<EncryptedRemoteFileManager> encryptedRemoteFileManagerProvider;

    private Provider<EncryptionManager> encryptionManagerProvider;

    private Provider<FavoritesController> favoritesControllerProvider;

    private Provider<FileInfoDecorator> fileInfoDecoratorProvider;

    private Provider<FrequentlyUsedBitmapResources> frequentlyUsedBitmapResourcesProvider;

    private Provider evmeLixDeviceBackupAdapterProvider;

    private Provider<EvmelixPathUtilsImpl> evmelixPathUtilsImplProvider;

    private Provider<NetworkConnectionManagerImpl> networkConnectionManagerImplProvider;

    private Provider<PathUtils> pathUtilsProvider;

    private Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider;

    private Provider<AccountSpaceLoader> provideAccountSpaceLoaderProvider;

    private Provider<ApiClientWrapperParameters> provideApiClientWrapperParametersProvider;

    private Provider<AuthorizationSettings> provideAuthorizationSettingsProvider;

    private Provider<AutoUploadRepository> provideAutoUploadRepositoryProvider;

    private Provider<BackupCalculator> provideBackupCalculatorProvider;

    private Provider<BackupCreationValidator> provideBackupCreationValidatorProvider;

    private Provider<BackupPathProvider> provideBackupPathProvider;

    private Provider<BackupSdkModelImpl> provideBackupSdkModelImplProvider;

    private Provider<BackupSdkModel> provideBackupSdkModelProvider;

    private Provider<BackupSdkModelWithQueueImpl> provideBackupSdkModelWithQueueImplProvider;

    private Provider<BatteryLevelProvider> provideBatteryLevelProvider;

    private Provider<CacheManager> provideCacheManagerProvider;

    private Provider<ICachedRemoteFileMgr> provideCachedRemoteFileMgrProvider;

    private Provider<ApiClientWrapper> provideCameraUploadApiClientWrapperProvider;

    private Provider<ConnectionInfoProvider> provideConnectionInfoProvider;

    private Provider<Context> provideContextProvider;

    private Provider<ApiClientWrapper> provideDefaultApiClientWrapperProvider;

    private Provider<IRemoteFileManager> provideDefaultIRemoteFileManagerProvider;

    private Provider<ApiClientWrapper> provideDefaultWithTimeoutApiClientWrapperProvider;

    private Provider<DeviceNameProvider> provideDeviceNameProvider;

    private Provider<DeviceSpaceLoader> provideDeviceSpaceLoaderProvider;

    private Provider<IRemoteFileManager> provideEncryptedIRemoteFileManagerProvider;

    private Provider<EncryptionUtils> provideEncryptionUtilsProvider;

    private Provider<Supplier<EncryptionUtils>> provideEncryptionUtilsSupplierProvider;

    private Provider<EntityCacheCleaner<FileInfo>> provideEntityCacheCleanerProvider;

    private Provider<IFavoritesController> provideFavoritesControllerProvider;

    private Provider<FavoritesDao> provideFavoritesDaoProvider;

    private Provider<Scheduler> provideFavoritesDatabaseSchedulerProvider;

    private Provider<FileCacheManager> provideFileCacheManagerProvider;

    private Provider<IFileInfoDecorator> provideFileInfoDecoratorProvider;

    private Provider<Scheduler> provideFilesDatabaseSchedulerProvider;

    private Provider<FilesLoadingIntentFactory> provideFilesLoadingIntentFactoryProvider;

    private Provider<FilesLoadingModel<ProgressDisplayViewService>> provideFilesLoadingModelProvider;

    private Provider<EvmelixPathProvider> provideEvmeLixPathProvider;

    private Provider<OAuthRefreshTokenManager<Token>> provideEvmeLixRefreshTokenManagerDecoratorProvider;

    private Provider<OAuthRefreshTokenRepository<TokenEntity>> provideEvmeLixRefreshTokenRepositoryProvider;

    private Provider<ApiClientWrapper> provideEvmelixAuthorizationApiClientWrapperProvider;

    private Provider<EvmelixDatabase> provideEvmelixDatabaseProvider;

    /**
     * Wires the whole graph in dependency order. A Provider must be assigned before any later line
     * passes it to a factory, because create() captures the reference it is given. If a field is
     * still null at that point, the null is what gets stored. Only the DelegateFactory
     * placeholders may be handed out before they are filled in. Each module parameter is passed
     * straight to the factories of its own bindings. The application instance is the single
     * external value the graph starts from.
     */
    private void initialize(final ApplicationModule applicationModuleParam, final AnalitycsModule analitycsModuleParam, final AuthorizationModule authorizationModuleParam, final BackupModule backupModuleParam, final ChromecastModule chromecastModuleParam, final ClipboardModule clipboardModuleParam, final DatabaseModule databaseModuleParam, final EncryptionModule encryptionModuleParam, final EventTrackingModule eventTrackingModuleParam, final UserInfoModule userInfoModuleParam, final FavoritesModule favoritesModuleParam, final ImportFilesModule importFilesModuleParam, final LocalFilesModule localFilesModuleParam, final MigrationModule migrationModuleParam, final NavigationPanelModule navigationPanelModuleParam, final NavigationViewModule navigationViewModuleParam, final NetworkingModule networkingModuleParam, final NotificationsModule notificationsModuleParam, final PdfViewerModule pdfViewerModuleParam, final PictureViewerModule pictureViewerModuleParam, final PlayerModule playerModuleParam, final GalleroModule galleroModuleParam, final ShareLinkModule shareLinkModuleParam, final StartScreenModule startScreenModuleParam, final ThumbnailsModule thumbnailsModuleParam, final UploadModule uploadModuleParam, final UtilsModule utilsModuleParam, final WelcomeScreenModule welcomeScreenModuleParam, final SearchModule searchModuleParam, final SettingsModule settingsModuleParam, final MessageModule messageModuleParam, final LoginScreenModule loginScreenModuleParam, final PasswordProtectionModule passwordProtectionModuleParam, final TeamFolderModule teamFolderModuleParam, final RemoteFilesScreenModule remoteFilesScreenModuleParam, final PublicFilesScreenModule publicFilesScreenModuleParam, final ViewModule viewModuleParam, final ReviewModule reviewModuleParam, final ActivityScreenNavigationModule activityScreenNavigationModuleParam, final CacheModule cacheModuleParam, final GridModule gridModuleParam, final Application applicationParam) {
        // The backup calculator is not cached, so the validator factory and the SDK model factory
        // below each receive a fresh calculator whenever they are built.
        this.provideBackupCalculatorProvider = BackupModule_ProvideBackupCalculatorFactory.create(backupModuleParam);
        // InstanceFactory wraps the already existing Application, so get() always returns that
        // same object. It is the root for every Context-based binding below.
        this.applicationProvider = InstanceFactory.create(applicationParam);
        // Context is derived from the Application on each get(). Nearly every later binding
        // depends on this Provider, so it has to be assigned first.
        this.provideContextProvider = ApplicationModule_ProvideContextFactory.create(applicationModuleParam, applicationProvider);
        this.provideNetworkAvailabilityProvider = NetworkingModule_ProvideNetworkAvailabilityFactory.create(networkingModuleParam, provideContextProvider);
        this.provideWifiAvailabilityProvider = NetworkingModule_ProvideWifiAvailabilityFactory.create(networkingModuleParam, provideContextProvider);
        this.provideMobileInternetAvailabilityProvider = NetworkingModule_ProvideMobileInternetAvailabilityFactory.create(networkingModuleParam, provideContextProvider);
        // The three availability checks are unscoped. The network manager therefore receives fresh
        // checkers each time it is built, and it is built anew on each request.
        this.networkConnectionManagerImplProvider = NetworkConnectionManagerImpl_Factory.create(provideNetworkAvailabilityProvider, provideWifiAvailabilityProvider, provideMobileInternetAvailabilityProvider);
        this.provideNetworkConnectionManagerProvider = BackupModule_ProvideNetworkConnectionManagerFactory.create(backupModuleParam, networkConnectionManagerImplProvider);
        this.batteryLevelProviderImplProvider = BatteryLevelProviderImpl_Factory.create(provideContextProvider);
        this.provideBatteryLevelProvider = BackupModule_ProvideBatteryLevelProviderFactory.create(backupModuleParam, batteryLevelProviderImplProvider);
        // The device space loader implementation has no dependencies, so its factory takes no
        // arguments.
        this.provideDeviceSpaceLoaderProvider = BackupModule_ProvideDeviceSpaceLoaderFactory.create(backupModuleParam, DeviceSpaceLoaderImpl_Factory.create());
        this.restoreBackupValidatorFactoryProvider = RestoreBackupValidatorFactory_Factory.create(provideNetworkConnectionManagerProvider, provideBatteryLevelProvider, provideDeviceSpaceLoaderProvider);
        this.provideRestoreBackupValidatorProvider = BackupModule_ProvideRestoreBackupValidatorFactory.create(backupModuleParam, restoreBackupValidatorFactoryProvider);
        // Authorization settings are cached. All API client wrappers and both refresh token
        // managers below read the same settings object.
        this.provideAuthorizationSettingsProvider = DoubleCheck.provider(AuthorizationModule_ProvideAuthorizationSettingsFactory.create(authorizationModuleParam, provideContextProvider));
        this.provideLoggingLevelProvider = NetworkingModule_ProvideLoggingLevelFactory.create(networkingModuleParam);
        // The secure encryptor is cached and shared by both token repositories. The EvmeLix tokens
        // and the private folder tokens therefore go through one encryptor instance.
        this.provideSecureEncryptorProvider = DoubleCheck.provider(ApplicationModule_ProvideSecureEncryptorFactory.create(applicationModuleParam, provideContextProvider));
        // The EvmeLix token repository and the private token repository (343) are separate
        // singletons. The two refresh token managers each read their own store and do not touch
        // each other's tokens.
        this.provideEvmeLixRefreshTokenRepositoryProvider = DoubleCheck.provider(NetworkingModule_ProvideEvmeLixRefreshTokenRepositoryFactory.create(networkingModuleParam, provideContextProvider, provideSecureEncryptorProvider));
        this.provideLoggerProvider = DoubleCheck.provider(UtilsModule_ProvideLoggerFactory.create(utilsModuleParam));
        this.provideApiClientWrapperParametersProvider = DoubleCheck.provider(NetworkingModule_ProvideApiClientWrapperParametersFactory.create(networkingModuleParam, provideLoggingLevelProvider));
        // The authorization client wrapper is unscoped. Each refresh token manager gets its own
        // wrapper built from the shared settings and logging level.
        this.provideEvmelixAuthorizationApiClientWrapperProvider = NetworkingModule_ProvideEvmelixAuthorizationApiClientWrapperFactory.create(networkingModuleParam, provideAuthorizationSettingsProvider, provideLoggingLevelProvider);
        // This refresh token manager is not cached. Each decorator built from it at 345 and 359
        // gets its own manager instance, backed by the shared repository.
        this.provideOAuthRefreshTokenManagerProvider = NetworkingModule_ProvideOAuthRefreshTokenManagerFactory.create(networkingModuleParam, provideContextProvider, provideAuthorizationSettingsProvider, provideEvmeLixRefreshTokenRepositoryProvider, provideLoggerProvider, provideLoggingLevelProvider, provideApiClientWrapperParametersProvider, provideEvmelixAuthorizationApiClientWrapperProvider);
        this.providePrivateTokenRepositoryProvider = DoubleCheck.provider(NetworkingModule_ProvidePrivateTokenRepositoryFactory.create(networkingModuleParam, provideContextProvider, provideSecureEncryptorProvider));
        this.providePrivateFolderRefreshTokenManagerProvider = NetworkingModule_ProvidePrivateFolderRefreshTokenManagerFactory.create(networkingModuleParam, provideContextProvider, provideAuthorizationSettingsProvider, providePrivateTokenRepositoryProvider, provideLoggerProvider, provideEvmelixAuthorizationApiClientWrapperProvider);
        // Combines the EvmeLix and the private folder refresh managers into one decorator. The
        // default, timeout and camera upload wrappers all authenticate through this one. The
        // decorator itself is unscoped, but each wrapper that uses it is cached, so each wrapper
        // keeps the first decorator it received.
        this.provideEvmeLixRefreshTokenManagerDecoratorProvider = NetworkingModule_ProvideEvmeLixRefreshTokenManagerDecoratorFactory.create(networkingModuleParam, provideOAuthRefreshTokenManagerProvider, providePrivateFolderRefreshTokenManagerProvider);
        // The default API client wrapper is cached. The account space loader, the favorites
        // controller, the encrypted file manager and the default remote file manager therefore all
        // share one wrapper.
        this.provideDefaultApiClientWrapperProvider = DoubleCheck.provider(NetworkingModule_ProvideDefaultApiClientWrapperFactory.create(networkingModuleParam, provideAuthorizationSettingsProvider, provideLoggingLevelProvider, provideEvmeLixRefreshTokenManagerDecoratorProvider));
        this.provideEvmeLixPathProvider = UtilsModule_ProvideEvmeLixPathProviderFactory.create(utilsModuleParam, provideContextProvider);
        this.providePathProvider = UtilsModule_ProvidePathProviderFactory.create(utilsModuleParam, provideEvmeLixPathProvider);
        // The account space loader needs the default API wrapper. It must come after 346,
        // otherwise it would capture a null Provider.
        this.accountSpaceLoaderImplProvider = AccountSpaceLoaderImpl_Factory.create(provideContextProvider, provideDefaultApiClientWrapperProvider, providePathProvider);
        this.provideAccountSpaceLoaderProvider = BackupModule_ProvideAccountSpaceLoaderFactory.create(backupModuleParam, accountSpaceLoaderImplProvider);
        // Creation validation combines account space, device space, battery, network state and the
        // backup calculator. Restore validation at 333 checks only network, battery and device
        // space.
        this.backupCreationValidatorFactoryProvider = BackupCreationValidatorFactory_Factory.create(provideAccountSpaceLoaderProvider, provideDeviceSpaceLoaderProvider, provideBatteryLevelProvider, provideNetworkConnectionManagerProvider, provideBackupCalculatorProvider);
        this.provideBackupCreationValidatorProvider = BackupModule_ProvideBackupCreationValidatorFactory.create(backupModuleParam, backupCreationValidatorFactoryProvider);
        this.provideRxConnectionInfoProvider = DoubleCheck.provider(NetworkingModule_ProvideRxConnectionInfoFactory.create(networkingModuleParam, provideContextProvider));
        this.connectionInfoProviderImplProvider = ConnectionInfoProviderImpl_Factory.create(provideRxConnectionInfoProvider);
        this.provideConnectionInfoProvider = BackupModule_ProvideConnectionInfoProviderFactory.create(backupModuleParam, connectionInfoProviderImplProvider);
        // The SDK model is cached, so the validators and connection info captured here stay fixed
        // for the life of the component.
        this.provideBackupSdkModelImplProvider = DoubleCheck.provider(BackupModule_ProvideBackupSdkModelImplFactory.create(backupModuleParam, provideBackupCalculatorProvider, provideRestoreBackupValidatorProvider, provideBackupCreationValidatorProvider, provideConnectionInfoProvider));
        // The queued model wraps the single cached SDK model, and is itself cached.
        this.provideBackupSdkModelWithQueueImplProvider = DoubleCheck.provider(BackupModule_ProvideBackupSdkModelWithQueueImplFactory.create(backupModuleParam, provideBackupSdkModelImplProvider));
        // Requests for the BackupSdkModel interface resolve to the queued variant, not directly to
        // the plain implementation.
        this.provideBackupSdkModelProvider = BackupModule_ProvideBackupSdkModelFactory.create(backupModuleParam, provideBackupSdkModelWithQueueImplProvider);
        // This decorator receives the same two manager Providers as 345, but it is a separate
        // binding. It feeds only the private folder wrapper.
        this.providePrivateRefreshTokenManagerDecoratorProvider = NetworkingModule_ProvidePrivateRefreshTokenManagerDecoratorFactory.create(networkingModuleParam, provideOAuthRefreshTokenManagerProvider, providePrivateFolderRefreshTokenManagerProvider);
        // The private folder wrapper reads tokens from the private repository. The backup path
        // provider at 361 is built on this wrapper, not on the default one.
        this.providePrivateFolderApiClientWrapperProvider = DoubleCheck.provider(NetworkingModule_ProvidePrivateFolderApiClientWrapperFactory.create(networkingModuleParam, provideAuthorizationSettingsProvider, provideLoggingLevelProvider, providePrivateTokenRepositoryProvider, providePrivateRefreshTokenManagerDecoratorProvider));
        this.provideBackupPathProvider = DoubleCheck.provider(BackupModule_ProvideBackupPathProviderFactory.create(backupModuleParam, providePrivateFolderApiClientWrapperProvider));
        this.provideIScreenConfigurationProvider = ApplicationModule_ProvideIScreenConfigurationFactory.create(applicationModuleParam);
        this.providePermissionQueryProvider = DoubleCheck.provider(ApplicationModule_ProvidePermissionQueryFactory.create(applicationModuleParam));
        // This field is declared as a raw Provider, so get() returns Object and callers must cast
        // the result.
        this.evmeLixDeviceBackupAdapterProvider = EvmeLixDeviceBackupAdapter_Factory.create(provideContextProvider, provideIScreenConfigurationProvider, providePermissionQueryProvider);
        // The database is a singleton. Every DAO below and the auto upload repository are opened
        // from the same database instance.
        this.provideEvmelixDatabaseProvider = DoubleCheck.provider(DatabaseModule_ProvideEvmelixDatabaseFactory.create(databaseModuleParam, provideContextProvider));
        // Both DAOs are cached per component. Repeated injections reuse one DAO object rather than
        // asking the database again.
        this.provideRemoteFileInfoDatabaseEntityDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideRemoteFileInfoDatabaseEntityDaoFactory.create(databaseModuleParam, provideEvmelixDatabaseProvider));
        this.provideShareLinkDatabaseEntityDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideShareLinkDatabaseEntityDaoFactory.create(databaseModuleParam, provideEvmelixDatabaseProvider));
        this.provideShareLinkEntityRepositoryProvider = ShareLinkModule_ProvideShareLinkEntityRepositoryFactory.create(shareLinkModuleParam, provideShareLinkDatabaseEntityDaoProvider);
        this.evmelixPathUtilsImplProvider = EvmelixPathUtilsImpl_Factory.create(provideEvmeLixPathProvider);
        this.provideEvmelixPathUtilsProvider = UtilsModule_ProvideEvmelixPathUtilsFactory.create(utilsModuleParam, evmelixPathUtilsImplProvider);
        // The remote file info repository is cached. The pid repository, the cached file manager,
        // the encrypted file manager and the cache manager all share its state.
        this.provideRemoteFileInfoRepositoryProvider = DoubleCheck.provider(RemoteFilesScreenModule_ProvideRemoteFileInfoRepositoryFactory.create(remoteFilesScreenModuleParam, provideRemoteFileInfoDatabaseEntityDaoProvider, provideShareLinkEntityRepositoryProvider, provideEvmelixPathUtilsProvider, provideLoggerProvider));
        // Pid lookups come from the shared remote file info repository. Anything that injects the
        // pid repository sees the same data as the file managers.
        this.providePidRepositoryProvider = DoubleCheck.provider(RemoteFilesScreenModule_ProvidePidRepositoryFactory.create(remoteFilesScreenModuleParam, provideRemoteFileInfoRepositoryProvider));
        // Delegate factories break dependency cycles; their delegates are set further down.
        this.provideCacheManagerProvider = new DelegateFactory<>();
        // The thumbnail pipeline depends on the cache manager, which cannot be built yet. It
        // receives the placeholder created just above and only calls it later, once 413 has filled
        // it in.
        this.provideThumbnailSizeCalculatorProvider = DoubleCheck.provider(ThumbnailsModule_ProvideThumbnailSizeCalculatorFactory.create(thumbnailsModuleParam));
        this.provideThumbnailDecoderProvider = DoubleCheck.provider(ThumbnailsModule_ProvideThumbnailDecoderFactory.create(thumbnailsModuleParam, provideThumbnailSizeCalculatorProvider));
        this.provideThumbnailEncoderProvider = DoubleCheck.provider(ThumbnailsModule_ProvideThumbnailEncoderFactory.create(thumbnailsModuleParam));
        // The thumbnail cache manager captures the cache manager placeholder. Calling get() on it
        // before line 413 runs would fail, because the delegate is not set yet.
        this.thumbnailCacheManagerImplProvider = ThumbnailCacheManagerImpl_Factory.create(provideCacheManagerProvider, provideThumbnailDecoderProvider, provideThumbnailEncoderProvider);
        this.provideThumbnailCacheManagerProvider = DoubleCheck.provider(ThumbnailsModule_ProvideThumbnailCacheManagerFactory.create(thumbnailsModuleParam, thumbnailCacheManagerImplProvider));
        // Placeholder for the encryption utils supplier. The cycle runs: encryption manager →
        // supplier → encryption utils → encrypted file manager → file info decorator → encryption
        // manager. The placeholder is filled at 411.
        this.provideEncryptionUtilsSupplierProvider = new DelegateFactory<>();
        this.preferenceSettingsManagerProvider = DoubleCheck.provider(PreferenceSettingsManager_Factory.create(provideContextProvider));
        // The encryption manager is cached. It reaches the encryption utils only through the
        // supplier placeholder, which is what lets this line run before the encrypted file manager
        // exists.
        this.encryptionManagerProvider = DoubleCheck.provider(EncryptionManager_Factory.create(provideContextProvider, provideEncryptionUtilsSupplierProvider, preferenceSettingsManagerProvider));
        this.provideResourceManagerProvider = DoubleCheck.provider(ApplicationModule_ProvideResourceManagerFactory.create(applicationModuleParam));
        this.provideDeviceNameProvider = DoubleCheck.provider(UtilsModule_ProvideDeviceNameProviderFactory.create(utilsModuleParam));
        // Placeholder for the encrypted file manager. The cached file manager, the favorites
        // controller and the cache manager all depend on it, directly or indirectly, before its
        // own inputs exist. It is filled at 409.
        this.encryptedRemoteFileManagerProvider = new DelegateFactory<>();
        // Requests for the encrypted IRemoteFileManager go through the placeholder above, so they
        // only work after 409.
        this.provideEncryptedIRemoteFileManagerProvider = EncryptionModule_ProvideEncryptedIRemoteFileManagerFactory.create(encryptionModuleParam, encryptedRemoteFileManagerProvider);
        this.provideRemoteFileInfoCacheMergerProvider = ApplicationModule_ProvideRemoteFileInfoCacheMergerFactory.create(applicationModuleParam);
        this.provideEntityCacheCleanerProvider = ThumbnailsModule_ProvideEntityCacheCleanerFactory.create(thumbnailsModuleParam, provideThumbnailCacheManagerProvider);
        this.provideFilesDatabaseSchedulerProvider = DoubleCheck.provider(DatabaseModule_ProvideFilesDatabaseSchedulerFactory.create(databaseModuleParam));
        // The cached remote file manager is a singleton whose inner manager is the encrypted one.
        // Remote calls made through it therefore pass through the encryption layer.
        this.cachedRemoteFileMgrProvider = DoubleCheck.provider(CachedRemoteFileMgr_Factory.create(provideEncryptedIRemoteFileManagerProvider, provideRemoteFileInfoRepositoryProvider, provideEvmelixPathUtilsProvider, provideRemoteFileInfoCacheMergerProvider, provideEntityCacheCleanerProvider, provideFilesDatabaseSchedulerProvider, provideLoggerProvider));
        this.provideCachedRemoteFileMgrProvider = ApplicationModule_ProvideCachedRemoteFileMgrFactory.create(applicationModuleParam, cachedRemoteFileMgrProvider);
        this.provideAutoUploadRepositoryProvider = DoubleCheck.provider(UploadModule_ProvideAutoUploadRepositoryFactory.create(uploadModuleParam, provideEvmelixDatabaseProvider));
        this.stringResourceProviderImplProvider = StringResourceProviderImpl_Factory.create(provideContextProvider);
        this.provideStringResourceProvider = UtilsModule_ProvideStringResourceProviderFactory.create(utilsModuleParam, stringResourceProviderImplProvider);
        // Upload paths are cached and depend on the cached remote file manager. This line has to
        // follow 391.
        this.uploadPathsProvider = DoubleCheck.provider(UploadPathsProvider_Factory.create(provideEvmeLixPathProvider, provideDeviceNameProvider, provideCachedRemoteFileMgrProvider, provideAutoUploadRepositoryProvider, provideStringResourceProvider, preferenceSettingsManagerProvider));
        this.frequentlyUsedBitmapResourcesProvider = DoubleCheck.provider(FrequentlyUsedBitmapResources_Factory.create(provideContextProvider));
        this.dateUtilsProvider = DateUtils_Factory.create(provideContextProvider);
        // The file info decorator Provider is unscoped. The favorites controller at 407 receives
        // this unscoped Provider. Everything else goes through the cached wrapper at 399 and so
        // sees a single instance.
        this.fileInfoDecoratorProvider = FileInfoDecorator_Factory.create(provideEvmeLixPathProvider, provideThumbnailCacheManagerProvider, provideEvmelixPathUtilsProvider, providePidRepositoryProvider, encryptionManagerProvider, provideResourceManagerProvider, uploadPathsProvider, frequentlyUsedBitmapResourcesProvider, preferenceSettingsManagerProvider, dateUtilsProvider);
        this.provideFileInfoDecoratorProvider = DoubleCheck.provider(ApplicationModule_ProvideFileInfoDecoratorFactory.create(applicationModuleParam, fileInfoDecoratorProvider));
        // The default remote file manager sits beneath the encrypted one. It uses the plain
        // default wrapper and pid repository and has no encryption dependency.
        this.provideDefaultIRemoteFileManagerProvider = RemoteFilesScreenModule_ProvideDefaultIRemoteFileManagerFactory.create(remoteFilesScreenModuleParam, provideDefaultApiClientWrapperProvider, providePidRepositoryProvider);
        this.provideFavoritesDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideFavoritesDaoFactory.create(databaseModuleParam, provideEvmelixDatabaseProvider));
        this.provideFilesLoadingIntentFactoryProvider = DoubleCheck.provider(UploadModule_ProvideFilesLoadingIntentFactoryFactory.create(uploadModuleParam, provideContextProvider));
        this.provideFilesLoadingModelProvider = DoubleCheck.provider(UploadModule_ProvideFilesLoadingModelFactory.create(uploadModuleParam, provideContextProvider, provideFilesLoadingIntentFactoryProvider));
        // Placeholder for the file cache manager. It depends on the cache manager, which in turn
        // depends on the favorites controller built at 407. It is filled at 414.
        this.provideFileCacheManagerProvider = new DelegateFactory<>();
        this.provideFavoritesDatabaseSchedulerProvider = DoubleCheck.provider(DatabaseModule_ProvideFavoritesDatabaseSchedulerFactory.create(databaseModuleParam));
        // Placeholder for the background job factory. The favorites controller captures it at 407.
        this.backgroundJobFactoryProvider = new DelegateFactory<>();
        // The favorites controller receives both cache placeholders. It must not call get() on
        // them while it is being constructed, because their delegates are only set at 413 and 414.
        this.favoritesControllerProvider = DoubleCheck.provider(FavoritesController_Factory.create(provideFavoritesDaoProvider, fileInfoDecoratorProvider, provideFilesLoadingModelProvider, provideCacheManagerProvider, provideEntityCacheCleanerProvider, provideFileCacheManagerProvider, provideDefaultApiClientWrapperProvider, provideFavoritesDatabaseSchedulerProvider, backgroundJobFactoryProvider, provideLoggerProvider));
        this.provideFavoritesControllerProvider = DoubleCheck.provider(FavoritesModule_ProvideFavoritesControllerFactory.create(favoritesModuleParam, favoritesControllerProvider));
        // Closes the encrypted file manager cycle. By this point every input Provider is assigned,
        // including the favorites controller. The cache manager is still a placeholder here, which
        // is allowed because only the reference is stored.
        DelegateFactory.setDelegate(encryptedRemoteFileManagerProvider, EncryptedRemoteFileManager_Factory.create(provideFileInfoDecoratorProvider, encryptionManagerProvider, provideDefaultApiClientWrapperProvider, provideDefaultIRemoteFileManagerProvider, provideRemoteFileInfoRepositoryProvider, providePidRepositoryProvider, provideEvmelixPathUtilsProvider, provideCacheManagerProvider, provideFavoritesControllerProvider, provideEvmeLixPathProvider, provideCachedRemoteFileMgrProvider, provideLoggerProvider));
        // Encryption utils are built from the encrypted file manager. This must come after 409 so
        // the placeholder it reads through is already filled.
        this.provideEncryptionUtilsProvider = EncryptionModule_ProvideEncryptionUtilsFactory.create(encryptionModuleParam, encryptedRemoteFileManagerProvider);
        // Fills the supplier that the encryption manager captured at 382. The supplier is cached,
        // so one instance serves every caller.
        DelegateFactory.setDelegate(provideEncryptionUtilsSupplierProvider, DoubleCheck.provider(EncryptionModule_ProvideEncryptionUtilsSupplierFactory.create(encryptionModuleParam, provideEncryptionUtilsProvider)));
        this.pathUtilsProvider = DoubleCheck.provider(PathUtils_Factory.create(provideEvmeLixPathProvider));
        // Fills the cache manager placeholder that the thumbnail manager, the favorites controller
        // and the encrypted file manager are holding. The DoubleCheck wrapper makes it a single
        // shared instance. A delegate can be set only once on each DelegateFactory.
        DelegateFactory.setDelegate(provideCacheManagerProvider, DoubleCheck.provider(ApplicationModule_ProvideCacheManagerFactory.create(applicationModuleParam, provideEvmeLixPathProvider, provideRemoteFileInfoRepositoryProvider, provideEncryptionUtilsSupplierProvider, provideFavoritesControllerProvider, pathUtilsProvider, preferenceSettingsManagerProvider, provideLoggerProvider)));
        // Fills the file cache manager placeholder. It depends on the cache manager, so it has to
        // follow 413.
        DelegateFactory.setDelegate(provideFileCacheManagerProvider, DoubleCheck.provider(ApplicationModule_ProvideFileCacheManagerFactory.create(applicationModuleParam, provideCacheManagerProvider, encryptionManagerProvider, provideLoggerProvider)));
        // The timeout wrapper and the camera upload wrapper are separate cached instances. They
        // share settings, logging level and the refresh token decorator with the default wrapper.
        this.provideDefaultWithTimeoutApiClientWrapperProvider = DoubleCheck.provider(NetworkingModule_ProvideDefaultWithTimeoutApiClientWrapperFactory.create(networkingModuleParam, provideAuthorizationSettingsProvider, provideLoggingLevelProvider, provideEvmeLixRefreshTokenManagerDecoratorProvider));
        this.provideCameraUploadApiClientWrapperProvider = DoubleCheck.provider(NetworkingModule_ProvideCameraUploadApiClientWrapperFactory.create(networkingModuleParam, provideAuthorizationSettingsProvider, provideLoggingLevelProvider, provideEvmeLixRefreshTokenManagerDecoratorProvider));
        this.provideTargetDownloadDirectoryCreatorProvider = ApplicationModule_ProvideTargetDownloadDirectoryCreatorFactory.create(applicationModuleParam, provideEvmeLixPathProvider);
        // Camera upload checks read the same network and Wi-Fi availability bindings as the backup
        // network manager. Those bindings are unscoped, so each use gets fresh checkers.
        this.cameraUploadUtilsProvider = CameraUploadUtils_Factory.create(provideNetworkAvailabilityProvider, provideWifiAvailabilityProvider, preferenceSettingsManagerProvider);
        this.providerApplicationNameProvider = UtilsModule_ProviderApplicationNameProviderFactory.create(utilsModuleParam);
        this.provideToastMessageBuilderFactoryProvider = DoubleCheck.provider(MessageModule_ProvideToastMessageBuilderFactoryFactory.create(messageModuleParam));
        // The snack bar builder factory needs the toast builder factory, so it must follow 420.
        // Both are cached.
        this.provideSnackBarMessageBuilderFactoryProvider = DoubleCheck.provider(MessageModule_ProvideSnackBarMessageBuilderFactoryFactory.create(messageModuleParam, provideLoggerProvider, provideToastMessageBuilderFactoryProvider));
        // The UI thread display action is unscoped and is rebuilt on each request. Its message
        // builder factory is shared.
        this.displayMessageOnUIThreadActionProvider = DisplayMessageOnUIThreadAction_Factory.create(provideContextProvider, provideSnackBarMessageBuilderFactoryProvider);
    }

}
