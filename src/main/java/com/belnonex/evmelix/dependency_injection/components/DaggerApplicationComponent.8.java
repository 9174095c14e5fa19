package com.belnonex.evmelix.dependency_injection.components;

import android.app.Application;
import com.syvera.automatic_backup.tasks_service.AutomaticBackupParamsRepository;
import com.syvera.automatic_backup.tasks_service.AutomaticBackupServiceCallback;
import com.belnonex.evmelix.api.bll.encrypting.EncryptedAndCachedGetThumbnailGatewayFactory;
import com.belnonex.evmelix.api.bll.file.transformation.remote_file.RemoteToLocalFilePathTransformationProvider;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.api.oauth.AuthParams;
import com.belnonex.evmelix.api.oauth.OAuthRefreshTokenManager;
import com.belnonex.evmelix.api.oauth.OAuthRefreshTokenRepository;
import com.belnonex.evmelix.auth.ApiClientWrapperParameters;
import com.belnonex.evmelix.auth.AuthorizationSettings;
import com.belnonex.evmelix.backup.BackupSdkModelInitializer;
import com.belnonex.evmelix.backup.backup_reminder.BackupDateProvider;
import com.belnonex.evmelix.backup.backup_reminder.BackupRemindCallback;
import com.belnonex.evmelix.backup.backup_reminder.BackupRemindWorkerFactory;
import com.belnonex.evmelix.backup.job_service.AutomaticBackupWorkerFactory;
import com.belnonex.evmelix.bll.FileProcessing;
import com.belnonex.evmelix.bll.IFlavorSpecificLogout;
import com.belnonex.evmelix.core.api.dal.PrivateTokenEntity;
import com.belnonex.evmelix.core.api.dal.TokenEntity;
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.core.interfaces.predicate.Predicate;
import com.belnonex.evmelix.core.logger.Logger;
import com.belnonex.evmelix.core.login.Login;
import com.belnonex.evmelix.core.login.LoginParametersProvider;
import com.belnonex.evmelix.core.login.LoginTokenResolver;
import com.belnonex.evmelix.core.login.interfaces.AccessTokenGatewayFactory;
import com.belnonex.evmelix.core.login.interfaces.ILoginSettings;
import com.belnonex.evmelix.core.login.interfaces.LoginEventTracker;
import com.belnonex.evmelix.core.login.interfaces.PrivateTokenGatewayFactory;
import com.belnonex.evmelix.core.manager.interfaces.CacheManager;
import com.belnonex.evmelix.core.manager.interfaces.ICachedRemoteFileMgr;
import com.belnonex.evmelix.core.manager.interfaces.IFavoritesController;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.core.notification.DisplayNotificationActionFactory;
import com.belnonex.evmelix.core.oauth.settings.SecureEncryptor;
import com.belnonex.evmelix.core.repository.PidRepository;
import com.belnonex.evmelix.core.utils.file_view_display_params.repository.EntityViewDisplayParamsRepository;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSize;
import com.belnonex.evmelix.dependency_injection.modules.ApplicationModule;
import com.belnonex.evmelix.dependency_injection.modules.ApplicationModule_ProvideFlavorSpecificLogoutFactory;
import com.belnonex.evmelix.dependency_injection.modules.ApplicationModule_ProvideQuickTourLoadingEventEmitterFactory;
import com.belnonex.evmelix.dependency_injection.modules.ApplicationModule_ProvideSessionIndependentPreferenceModelFactory;
import com.belnonex.evmelix.dependency_injection.modules.AuthorizationModule;
import com.belnonex.evmelix.dependency_injection.modules.AuthorizationModule_ProvideLoginTokenResolverFactory;
import com.belnonex.evmelix.dependency_injection.modules.AuthorizationModule_ProvidePrivateTokenGatewayFactoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.EventTrackingModule;
import com.belnonex.evmelix.dependency_injection.modules.EventTrackingModule_ProvideLoginEventTrackerFactory;
import com.belnonex.evmelix.dependency_injection.modules.LoginScreenModule;
import com.belnonex.evmelix.dependency_injection.modules.LoginScreenModule_ProvideLoginModelFactory;
import com.belnonex.evmelix.dependency_injection.modules.LoginScreenModule_ProvideLoginSettingsFactory;
import com.belnonex.evmelix.dependency_injection.modules.NetworkingModule;
import com.belnonex.evmelix.dependency_injection.modules.NetworkingModule_ProvideLoggingLevelFactory;
import com.belnonex.evmelix.dependency_injection.modules.NetworkingModule_ProvideOAuthRefreshTokenManagerFactory;
import com.belnonex.evmelix.dependency_injection.modules.GalleroModule;
import com.belnonex.evmelix.dependency_injection.modules.GalleroModule_ProvideGalleroInitializerFactory;
import com.belnonex.evmelix.dependency_injection.modules.SettingsModule;
import com.belnonex.evmelix.dependency_injection.modules.SettingsModule_ProvideDataProtectionSettingsFactory;
import com.belnonex.evmelix.dependency_injection.modules.TeamFolderModule;
import com.belnonex.evmelix.dependency_injection.modules.TeamFolderModule_ProvideTaltaFenFilePredicateFactory;
import com.belnonex.evmelix.dependency_injection.modules.ViewModule;
import com.belnonex.evmelix.dependency_injection.modules.ViewModule_ProvideExifInfoTitleFactoryFactory;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewControllerErrorListener;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewControllerErrorListener_Factory;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import com.belnonex.evmelix.loading.upload.UploadHistoryRepositoryModel;
import com.belnonex.evmelix.loading.upload.UploadHistoryRepositoryModel_Factory;
import com.belnonex.evmelix.loading.upload.loading_model.FilesLoadingModel;
import com.belnonex.evmelix.loading.upload.lock_manager.LockManager;
import com.belnonex.evmelix.manager.EncryptedRemoteFileManager;
import com.belnonex.evmelix.manager.EncryptionManager;
import com.belnonex.evmelix.manager.FavoritesController;
import com.belnonex.evmelix.migration.file_to_database_migration.FileToDatabaseMigration;
import com.belnonex.evmelix.provider.EvmelixPathUtilsImpl;
import com.belnonex.evmelix.repository.RemoteFileInfoRepository;
import com.belnonex.evmelix.gallero.initializer.GalleroInitializer;
import com.belnonex.evmelix.gallero.license_loader.GalleroLicenseLoader;
import com.belnonex.evmelix.settings.SessionIndependentPreferenceModel;
import com.belnonex.evmelix.settings.presentation.DeactivateUsageDataAndErrorReportsMigration;
import com.belnonex.evmelix.settings.presentation.DeactivateUsageDataAndErrorReportsMigration_Factory;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.tracking.TrackingEvent;
import com.belnonex.evmelix.tracking.TrackingPage;
import com.belnonex.evmelix.tracking.data_protection.DataProtectionSettings;
import com.belnonex.evmelix.tracking.data_protection.DataProtectionSettingsImpl;
import com.belnonex.evmelix.tracking.interfaces.EventTracker;
import com.belnonex.evmelix.tracking.webtrek.WebtrekEventTracker;
import com.belnonex.evmelix.views.backup.automatic_backup.AutomaticBackupSettingsProvider;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.loading_event.QuickTourLoadingEventBus;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.loading_event.QuickTourLoadingEventEmitter;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnails_loader.QuickTourThumbnailLoader;
import com.belnonex.evmelix.views.help_and_feedback.HelpAndFeedBackViewEventTracker;
import com.belnonex.evmelix.views.picturegallery.ExifInfoTitleFactory;
import com.dorrero.develop.scanbotlibrary.GalleroSDKProvider;

import javax.inject.Provider;

/**
 * Dagger implementation of the application component. Holds the provider-backed
 * factory methods that build view, backup, login, settings and file-handling objects.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private final ApplicationModule applicationModule;

  private final Application application;

  private final ViewModule viewModule;

  private final AuthorizationModule authorizationModule;

  private final EventTrackingModule eventTrackingModule;

  private final LoginScreenModule loginScreenModule;

  private final TeamFolderModule teamFolderModule;

  private final GalleroModule galleroModule;

  private final SettingsModule settingsModule;

  private final NetworkingModule networkingModule;

  /**
   * These provider fields are not final and start as null. Every factory method below dereferences
   * them with get(), so they must all be assigned before any of these methods is called, or it
   * fails with a NullPointerException.
   */
  private Provider<ApiClientWrapper> provideDefaultApiClientWrapperProvider;

  private Provider<IFileInfoDecorator> provideFileInfoDecoratorProvider;

  private Provider<OAuthRefreshTokenRepository<TokenEntity>> provideEvmeLixRefreshTokenRepositoryProvider;

  private Provider<Logger> provideLoggerProvider;

  private Provider<AuthorizationSettings> provideAuthorizationSettingsProvider;

  private Provider<AutomaticBackupParamsRepository> provideAutomaticBackupParamsRepositoryProvider;

  private Provider<AutomaticBackupSettingsProvider> automaticBackupSettingsProvider;

  private Provider<EncryptedAndCachedGetThumbnailGatewayFactory> encryptedAndCachedGetThumbnailGatewayFactoryProvider;

  private Provider<FavoritesController> favoritesControllerProvider;

  private Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider;

  private Provider<ThumbnailSize> provideQuickTourItemThumbnailSizeProvider;

  private Provider<WebtrekEventTracker> provideWebtrekEventTrackerProvider;

  private Provider<EventTracker<TrackingPage, TrackingEvent>> provideEventTrackerProvider;

  private Provider<LoginParametersProvider> provideLoginParametersProvider;

  private Provider<AuthParams> provideAuthParamsProvider;

  private Provider<ApiClientWrapperParameters> provideApiClientWrapperParametersProvider;

  private Provider<AccessTokenGatewayFactory<TokenEntity>> provideAccessTokenGatewayFactoryProvider;

  private Provider<OAuthRefreshTokenRepository<PrivateTokenEntity>> providePrivateTokenRepositoryProvider;

  private Provider<RemoteFileInfoRepository> provideRemoteFileInfoRepositoryProvider;

  private Provider<PidRepository> providePidRepositoryProvider;

  private Provider<CacheManager> provideCacheManagerProvider;

  private Provider<IFavoritesController> provideFavoritesControllerProvider;

  private Provider<GalleroLicenseLoader> provideGalleroLicenseLoaderProvider;

  private Provider<GalleroSDKProvider> provideGalleroSDKProvider;

  private Provider<EncryptionManager> encryptionManagerProvider;

  private Provider<FileToDatabaseMigration> provideFileToDatabaseMigrationProvider;

  private Provider<LockManager<String>> provideLockManagerProvider;

  private Provider<FilesLoadingModel<ProgressDisplayViewService>> provideFilesLoadingModelProvider;

  private Provider<BackupRemindCallback> provideBackupRemindCallbackProvider;

  private Provider<BackupDateProvider> provideBackupDateProvider;

  private Provider<SecureEncryptor> provideSecureEncryptorProvider;

  private Provider<EntityViewDisplayParamsRepository> provideEntityViewDisplayParamsRepositoryProvider;

  private Provider<EntityViewDisplayParamsRepository> provideEntityViewDisplayParamsRepositoryProvider2;

  private Provider<EntityViewDisplayParamsRepository> provideEntityViewDisplayParamsRepositoryProvider3;

  private Provider<DisplayNotificationActionFactory> provideDisplayNotificationActionFactoryProvider;

  private Provider<RemoteToLocalFilePathTransformationProvider> remoteToLocalFilePathTransformationProvider;

  private Provider<AutomaticBackupServiceCallback> provideAutomaticBackupServiceCallbackProvider;

  private Provider<QuickTourLoadingEventBus> provideQuickTourLoadingEventBusProvider;

  private Provider<BackupSdkModelInitializer> provideBackupSdkModelInitializerProvider;

  private Provider<MessageBuilderFactory> provideBottomToastMessageMessageBuilderFactoryProvider;

  private Provider<ICachedRemoteFileMgr> provideCachedRemoteFileMgrProvider;

  /**
   * Each of these private factory methods builds a new object on every call. Whether a dependency
   * is shared depends on the Provider behind it, not on these methods.
   */
  private HelpAndFeedBackViewEventTracker helpAndFeedBackViewEventTracker(
  ) {
    return new HelpAndFeedBackViewEventTracker(provideEventTrackerProvider.get());
  }

  private Predicate<String> teamfolderPredicateOfString() {
    // The predicate produced by taltaFenFilePredicate() is passed through the module, and the
    // object that method returns is what callers receive.
    return TeamFolderModule_ProvideTaltaFenFilePredicateFactory.provideTaltaFenFilePredicate(teamFolderModule, taltaFenFilePredicate());
  }

  private QuickTourLoadingEventEmitter quickTourLoadingEventEmitter(
  ) {
    return ApplicationModule_ProvideQuickTourLoadingEventEmitterFactory.provideQuickTourLoadingEventEmitter(applicationModule, provideQuickTourLoadingEventBusProvider.get());
  }

  private QuickTourThumbnailLoader quickTourThumbnailLoader() {
    return new QuickTourThumbnailLoader(provideFileInfoDecoratorProvider.get(), encryptedAndCachedGetThumbnailGatewayFactoryProvider.get(), favoritesControllerProvider.get(), preferenceSettingsManagerProvider.get(), provideQuickTourItemThumbnailSizeProvider.get());
  }

  private OAuthRefreshTokenManager<TokenEntity> oAuthRefreshTokenManagerOfTokenEntity(
  ) {
    // The logging level comes straight from the module on each call rather than through a stored
    // Provider. The OAuth API client wrapper is rebuilt here as well.
    return NetworkingModule_ProvideOAuthRefreshTokenManagerFactory.provideOAuthRefreshTokenManager(networkingModule, context(), provideAuthorizationSettingsProvider.get(), provideEvmeLixRefreshTokenRepositoryProvider.get(), provideLoggerProvider.get(), NetworkingModule_ProvideLoggingLevelFactory.provideLoggingLevel(networkingModule), provideApiClientWrapperParametersProvider.get(), evmeLixOAuthApiClientWrapper());
  }

  private GalleroInitializer galleroInitializer(
  ) {
    // This is built from the raw Application field rather than context(). The license loader and
    // SDK provider are resolved at the moment the initializer is created.
    return GalleroModule_ProvideGalleroInitializerFactory.provideGalleroInitializer(galleroModule, application, provideGalleroLicenseLoaderProvider.get(), provideGalleroSDKProvider.get());
  }

  private DeactivateUsageDataAndErrorReportsMigration deactivateUsageDataAndErrorReportsMigration(
  ) {
    return DeactivateUsageDataAndErrorReportsMigration_Factory.newInstance(settingsEventTracker(), preferenceSettingsManagerProvider.get());
  }

  private AutomaticBackupWorkerFactory automaticBackupWorkerFactory() {
    // The backup validator and backup SDK model come from factory methods, so each worker factory
    // gets its own instances of them. The remaining arguments follow whatever scoping their
    // Providers apply.
    return new AutomaticBackupWorkerFactory(provideAutomaticBackupParamsRepositoryProvider.get(), provideAutomaticBackupServiceCallbackProvider.get(), automaticBackupSettingsProvider.get(), backupCreationValidator(), provideBackupSdkModelInitializerProvider.get(), backupSdkModel(), provideDisplayNotificationActionFactoryProvider.get());
  }

  private BackupRemindWorkerFactory backupRemindWorkerFactory() {
    return new BackupRemindWorkerFactory(provideBackupRemindCallbackProvider.get(), provideBackupDateProvider.get());
  }

  /**
   * The fully qualified name avoids a clash with another TempDirectoryCleaner type. The cleaner
   * works through the cache manager resolved at this point.
   */
  private com.belnonex.evmelix.views.uploadstatus.TempDirectoryCleaner tempDirectoryCleaner2(
  ) {
    return new com.belnonex.evmelix.views.uploadstatus.TempDirectoryCleaner(provideCacheManagerProvider.get());
  }

  private ProgressDisplayViewControllerErrorListener progressDisplayViewControllerErrorListener(
  ) {
    return ProgressDisplayViewControllerErrorListener_Factory.newInstance(context(), provideBottomToastMessageMessageBuilderFactoryProvider.get(), localizedErrorMessageFactory());
  }

  private UploadHistoryRepositoryModel uploadHistoryRepositoryModel(
  ) {
    return UploadHistoryRepositoryModel_Factory.newInstance(iUploadHistoryRepository());
  }

  private SessionIndependentPreferenceModel sessionIndependentPreferenceModel(
  ) {
    // The three display-params repositories share one type, so only their position tells them
    // apart. Here the order is 2, then the unnumbered one, then 3. Swapping arguments still
    // compiles but hands each slot the wrong repository.
    return ApplicationModule_ProvideSessionIndependentPreferenceModelFactory.provideSessionIndependentPreferenceModel(applicationModule, context(), provideDefaultApiClientWrapperProvider.get(), provideSecureEncryptorProvider.get(), provideEntityViewDisplayParamsRepositoryProvider2.get(), provideEntityViewDisplayParamsRepositoryProvider.get(), provideEntityViewDisplayParamsRepositoryProvider3.get());
  }

  private ILoginSettings iLoginSettings() {
    return LoginScreenModule_ProvideLoginSettingsFactory.provideLoginSettings(loginScreenModule, provideLoginParametersProvider.get(), provideAuthParamsProvider.get());
  }

  private PrivateTokenGatewayFactory privateTokenGatewayFactory(
  ) {
    // The private token gateway factory and the login token resolver both call
    // evmeLixOAuthApiClientWrapper(). Each call may therefore produce a separate wrapper.
    return AuthorizationModule_ProvidePrivateTokenGatewayFactoryFactory.providePrivateTokenGatewayFactory(authorizationModule, provideAuthorizationSettingsProvider.get(), evmeLixOAuthApiClientWrapper());
  }

  private LoginTokenResolver loginTokenResolver() {
    // The token resolver gets two repositories, one for access/refresh tokens and one for private
    // tokens. Their argument order matters because both are OAuthRefreshTokenRepository with
    // different type arguments.
    return AuthorizationModule_ProvideLoginTokenResolverFactory.provideLoginTokenResolver(authorizationModule, context(), provideAccessTokenGatewayFactoryProvider.get(), privateTokenGatewayFactory(), provideEvmeLixRefreshTokenRepositoryProvider.get(), providePrivateTokenRepositoryProvider.get());
  }

  private Login.Model model7() {
    // Both the login model's settings and its token resolver are built fresh each time the model
    // is requested.
    return LoginScreenModule_ProvideLoginModelFactory.provideLoginModel(loginScreenModule, iLoginSettings(), loginTokenResolver());
  }

  private LoginEventTracker loginEventTracker() {
    return EventTrackingModule_ProvideLoginEventTrackerFactory.provideLoginEventTracker(eventTrackingModule, context(), provideEventTrackerProvider.get());
  }

  private DataProtectionSettingsImpl dataProtectionSettingsImpl(
  ) {
    // The event tracker, error tracker and preference manager are captured when the object is
    // constructed. Later changes to those Providers do not affect an existing instance.
    return new DataProtectionSettingsImpl(provideEventTrackerProvider.get(), errorTracker(), preferenceSettingsManagerProvider.get());
  }

  private DataProtectionSettings dataProtectionSettings(
  ) {
    // The module receives the concrete implementation and decides what DataProtectionSettings
    // instance is exposed.
    return SettingsModule_ProvideDataProtectionSettingsFactory.provideDataProtectionSettings(settingsModule, dataProtectionSettingsImpl());
  }

  private FileProcessing fileProcessing() {
    // The file processing pipeline takes the loading model, favorites, migration and lock manager,
    // all resolved at construction.
    return new FileProcessing(provideFilesLoadingModelProvider.get(), provideFavoritesControllerProvider.get(), provideFileToDatabaseMigrationProvider.get(), provideLockManagerProvider.get());
  }

  private IFlavorSpecificLogout iFlavorSpecificLogout() {
    // Logout is given the Webtrek tracker specifically, not the generic event tracker Provider.
    return ApplicationModule_ProvideFlavorSpecificLogoutFactory.provideFlavorSpecificLogout(applicationModule, provideWebtrekEventTrackerProvider.get());
  }

  private ExifInfoTitleFactory exifInfoTitleFactory() {
    return ViewModule_ProvideExifInfoTitleFactoryFactory.provideExifInfoTitleFactory(viewModule, evmelixPathProvider());
  }

  private EncryptedRemoteFileManager encryptedRemoteFileManager2() {
    // The cached remote file manager is passed as its Provider rather than as an instance, so it
    // is only resolved when the manager calls get(), not when this manager is constructed. Keep it
    // as a Provider if the signature allows it.
    return new EncryptedRemoteFileManager(provideFileInfoDecoratorProvider.get(), encryptionManagerProvider.get(), provideDefaultApiClientWrapperProvider.get(), defaultIRemoteFileManager(), provideRemoteFileInfoRepositoryProvider.get(), providePidRepositoryProvider.get(), evmelixPathUtils(), provideCacheManagerProvider.get(), provideFavoritesControllerProvider.get(), evmelixPathProvider(), provideCachedRemoteFileMgrProvider, provideLoggerProvider.get());
  }

  private EvmelixPathUtilsImpl evmelixPathUtilsImpl(
  ) {
    // The path utilities and the path transformation provider each call evmelixPathProvider(), so
    // each one gets whatever that method returns on that call.
    return new EvmelixPathUtilsImpl(evmelixPathProvider());
  }

  private RemoteToLocalFilePathTransformationProvider remoteToLocalFilePathTransformationProvider(
  ) {
    return new RemoteToLocalFilePathTransformationProvider(evmelixPathProvider());
  }
}
