package com.belnonex.evmelix.dependency_injection.components;
import com.sellalin.zuzik.multipleplayermvp.interfaces.MultiplePlayer;
import com.belnonex.evmelix.activity.StartActivity;
import com.belnonex.evmelix.activity.StartActivity_MembersInjector;
import com.belnonex.evmelix.api.bll.encrypting.EncryptedCreateDirectoryGatewayFactory;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.api.oauth.OAuthRefreshTokenRepository;
import com.belnonex.evmelix.auth.AuthorizationSettings;
import com.belnonex.evmelix.background.FileObserverService;
import com.belnonex.evmelix.background.FileObserverServiceManager;
import com.belnonex.evmelix.background.FileObserverService_MembersInjector;
import com.belnonex.evmelix.background.worker.EvmeLixWorkerFactory;
import com.belnonex.evmelix.base.ForceLogoutSupportActivity;
import com.belnonex.evmelix.base.ForceLogoutSupportActivity_MembersInjector;
import com.belnonex.evmelix.base.EvmeLixApp;
import com.belnonex.evmelix.base.EvmeLixApp_MembersInjector;
import com.belnonex.evmelix.base.spyableactivity.BaseSpyableActivity;
import com.belnonex.evmelix.base.spyableactivity.BaseSpyableActivity_MembersInjector;
import com.belnonex.evmelix.bll.password_protection.PasswordProtectionController;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.api.dal.TokenEntity;
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.core.exception.TryCatchExceptionHandler;
import com.belnonex.evmelix.core.logger.Logger;
import com.belnonex.evmelix.core.manager.interfaces.CacheManager;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.core.notification.DisplayNotificationActionFactory;
import com.belnonex.evmelix.core.oauth.OAuthPreferenceManager;
import com.belnonex.evmelix.core.ui.stylized.ICustomFonts;
import com.belnonex.evmelix.dependency_injection.modules.ApplicationModule;
import com.belnonex.evmelix.dependency_injection.modules.ApplicationModule_ProvideDeviceSleepFactoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.GalleroModule;
import com.belnonex.evmelix.dependency_injection.modules.GalleroModule_ProvideGalleroFeatureAvailabilityFactory;
import com.belnonex.evmelix.dependency_injection.modules.StartScreenModule;
import com.belnonex.evmelix.dependency_injection.modules.StartScreenModule_ProvideInfoScreenIntentProviderFactory;
import com.belnonex.evmelix.dialogs.wrappers.NewFolderDialogWrapper;
import com.belnonex.evmelix.dialogs.wrappers.NewFolderDialogWrapper_MembersInjector;
import com.belnonex.evmelix.dialogs.wrappers.NoFreeSpaceMessageDialogWrapper;
import com.belnonex.evmelix.dialogs.wrappers.NoFreeSpaceMessageDialogWrapper_MembersInjector;
import com.belnonex.evmelix.dialogs.wrappers.RenameDialogWrapper;
import com.belnonex.evmelix.dialogs.wrappers.RenameDialogWrapper_MembersInjector;
import com.belnonex.evmelix.dialogs.wrappers.UnsupportedFileMessageDialogWrapper;
import com.belnonex.evmelix.dialogs.wrappers.UnsupportedFileMessageDialogWrapper_MembersInjector;
import com.belnonex.evmelix.entity_view.entity_view_display_params_provider.PreferenceEntityViewDisplayParamsProvider;
import com.belnonex.evmelix.loading.camera_upload_interstitial.ActivityScreenNavigator;
import com.belnonex.evmelix.loading.upload.BackgroundJobFactory;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService_MembersInjector;
import com.belnonex.evmelix.loading.upload.loading_model.FilesLoadingModel;
import com.belnonex.evmelix.login.presentation.LoginActivity;
import com.belnonex.evmelix.login.presentation.LoginActivity_MembersInjector;
import com.belnonex.evmelix.manager.EncryptionManager;
import com.belnonex.evmelix.manager.FavoritesController;
import com.belnonex.evmelix.manager.cache_index.FolderIndexRepository;
import com.belnonex.evmelix.memory_utils.RAMemoryCleaner;
import com.belnonex.evmelix.migration.file_to_database_migration.Migration;
import com.belnonex.evmelix.notification.NotificationManager;
import com.belnonex.evmelix.player.player_mode.PlayerMode;
import com.belnonex.evmelix.gallero.license_loader.GalleroLicenseLoader;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.tracking.TrackingEvent;
import com.belnonex.evmelix.tracking.TrackingPage;
import com.belnonex.evmelix.tracking.interfaces.EventTracker;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.cached_provider.QuickTourCachedThumbnailsProvider;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.view.QuickTourFolderView;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.view.QuickTourFolderView_MembersInjector;

import javax.inject.Provider;

/**
 * Dagger component that fills the injectable members of application-level objects (app, services,
 * activities, dialog wrappers, views). Each inject method writes into an instance the framework
 * already created and returns that same instance, so callers can chain it. Nothing here constructs
 * the target object itself.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<EncryptedCreateDirectoryGatewayFactory>
      encryptedCreateDirectoryGatewayFactoryProvider;

  private Provider<BackgroundJobFactory> backgroundJobFactoryProvider;

  private Provider<ApiClientWrapper> provideDefaultApiClientWrapperProvider;

  private Provider<EvmeLixWorkerFactory> evmeLixWorkerFactoryProvider;

  private Provider<AuthorizationSettings> provideAuthorizationSettingsProvider;

  private Provider<CacheManager> provideCacheManagerProvider;

  private Provider<FavoritesController> favoritesControllerProvider;

  private Provider<FileObserverServiceManager> provideFileObserverServiceManagerProvider;

  private Provider<EventTracker<TrackingPage, TrackingEvent>> provideEventTrackerProvider;

  private Provider<ICustomFonts> provideICustomFontsProvider;

  private Provider<IFileInfoDecorator> provideFileInfoDecoratorProvider;

  private Provider<EncryptionManager> encryptionManagerProvider;

  private Provider<MessageBuilderFactory> provideToastMessageBuilderFactoryProvider;

  private Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider;

  private Provider<TryCatchExceptionHandler> provideTryCatchExceptionHandlerProvider;

  private Provider<NotificationManager> provideNotificationManagerProvider;

  private Provider<DisplayNotificationActionFactory>
      provideDisplayNotificationActionFactoryProvider;

  private Provider<MultiplePlayer.Model<FileInfo, PlayerMode.Mode>>
      provideMultiplePlayerModelProvider;

  private Provider<OAuthRefreshTokenRepository<TokenEntity>>
      provideEvmeLixRefreshTokenRepositoryProvider;

  private Provider<FolderIndexRepository> provideFolderIndexRepositoryProvider;

  private Provider<PasswordProtectionController> providePasswordProtectionControllerProvider;

  private Provider<GalleroLicenseLoader> provideGalleroLicenseLoaderProvider;

  private Provider<FilesLoadingModel<ProgressDisplayViewService>>
      provideFilesLoadingModelProvider;

  private Provider<Migration> provideMigrationProvider;

  private Provider<RAMemoryCleaner> rAMemoryCleanerProvider;

  private Provider<OAuthPreferenceManager> provideOAuthPreferenceManagerProvider;

  private Provider<Logger> provideLoggerProvider;

  private Provider<ActivityScreenNavigator> provideActivityScreenNavigatorProvider;

  private Provider<PreferenceEntityViewDisplayParamsProvider>
      providePreferenceEntityViewDisplayParamsProvider;

  private Provider<QuickTourCachedThumbnailsProvider> quickTourCachedThumbnailsProvider;

  /**
   * The three modules are final, so they are bound once for the component's lifetime. Bindings
   * that read them directly instead of through a Provider field call the module factory method on
   * every injection, with no caching at this level.
   */
  private final ApplicationModule applicationModule;

  private final GalleroModule galleroModule;

  private final StartScreenModule startScreenModule;

  /**
   * Every Provider.get() below runs at injection time, once per target instance. Whether two
   * targets receive the same object or separate ones is decided by how each provider was built,
   * not by these methods, so changing a binding's scope changes sharing everywhere it is injected.
   */
  private NewFolderDialogWrapper injectNewFolderDialogWrapper(
      NewFolderDialogWrapper instance) {
    // Thirteen members, in the same order the wrapper's MembersInjector declares them.
    // Encryption-related collaborators (manager, availability, path predicate, gateway factory)
    // are all supplied together, so the wrapper never receives only part of that set.
    NewFolderDialogWrapper_MembersInjector.injectMessageBuilderFactory(instance, provideToastMessageBuilderFactoryProvider.get());
    NewFolderDialogWrapper_MembersInjector.injectCustomFonts(instance, provideICustomFontsProvider.get());
    NewFolderDialogWrapper_MembersInjector.injectFileInfoDecorator(instance, provideFileInfoDecoratorProvider.get());
    NewFolderDialogWrapper_MembersInjector.injectEncryptionManager(instance, encryptionManagerProvider.get());
    NewFolderDialogWrapper_MembersInjector.injectCachedRemoteFileMgr(instance, this.cachedRemoteFileMgr());
    NewFolderDialogWrapper_MembersInjector.injectTracker(instance, provideEventTrackerProvider.get());
    NewFolderDialogWrapper_MembersInjector.injectApiClientWrapper(instance, provideDefaultApiClientWrapperProvider.get());
    // The team folder predicate and encryption helpers are computed by helper methods at this
    // call, not read from provider fields.
    NewFolderDialogWrapper_MembersInjector.injectTeamfolderFilePredicate(instance, teamfolderPredicateOfString());
    NewFolderDialogWrapper_MembersInjector.injectPathProvider(instance, this.evmelixPathProvider());
    NewFolderDialogWrapper_MembersInjector.injectEncryptionAvailability(instance, encryptionRxAvailability());
    NewFolderDialogWrapper_MembersInjector.injectEncryptedRemoteFilePathPredicate(instance, encryptedRemoteFilePathPredicate());
    NewFolderDialogWrapper_MembersInjector.injectEncryptedCreateDirectoryGatewayFactory(instance, encryptedCreateDirectoryGatewayFactoryProvider.get());
    NewFolderDialogWrapper_MembersInjector.injectTryCatchExceptionHandler(instance, provideTryCatchExceptionHandlerProvider.get());
    return instance;
  }

  /**
   * Needs only fonts and the exception handler. The unsupported-file wrapper below takes the same
   * two members from the same providers.
   */
  private NoFreeSpaceMessageDialogWrapper injectNoFreeSpaceMessageDialogWrapper(
      NoFreeSpaceMessageDialogWrapper instance) {
    NoFreeSpaceMessageDialogWrapper_MembersInjector.injectCustomFonts(instance, provideICustomFontsProvider.get());
    NoFreeSpaceMessageDialogWrapper_MembersInjector.injectTryCatchExceptionHandler(instance, provideTryCatchExceptionHandlerProvider.get());
    return instance;
  }

  /**
   * The settings manager comes from the same provider used for the app, the services and the
   * activities, so a scope change on that binding affects all of them at once.
   */
  private RenameDialogWrapper injectRenameDialogWrapper(RenameDialogWrapper instance) {
    RenameDialogWrapper_MembersInjector.injectFileInfoDecorator(instance, provideFileInfoDecoratorProvider.get());
    RenameDialogWrapper_MembersInjector.injectCustomFonts(instance, provideICustomFontsProvider.get());
    RenameDialogWrapper_MembersInjector.injectEventTracker(instance, provideEventTrackerProvider.get());
    RenameDialogWrapper_MembersInjector.injectMessageBuilderFactory(instance, provideToastMessageBuilderFactoryProvider.get());
    RenameDialogWrapper_MembersInjector.injectTryCatchExceptionHandler(instance, provideTryCatchExceptionHandlerProvider.get());
    RenameDialogWrapper_MembersInjector.injectPreferenceSettingsManager(instance, preferenceSettingsManagerProvider.get());
    return instance;
  }

  private UnsupportedFileMessageDialogWrapper injectUnsupportedFileMessageDialogWrapper(
      UnsupportedFileMessageDialogWrapper instance) {
    UnsupportedFileMessageDialogWrapper_MembersInjector.injectCustomFonts(instance, provideICustomFontsProvider.get());
    UnsupportedFileMessageDialogWrapper_MembersInjector.injectTryCatchExceptionHandler(instance, provideTryCatchExceptionHandlerProvider.get());
    return instance;
  }

  /**
   * Network availability and the loading event emitter are computed by helper methods. The display
   * params and cached thumbnails come from stored providers.
   */
  private QuickTourFolderView injectQuickTourFolderView(QuickTourFolderView instance) {
    QuickTourFolderView_MembersInjector.injectNetworkAvailability(instance, networkAvailability());
    QuickTourFolderView_MembersInjector.injectViewDisplayParamsProvider(instance, providePreferenceEntityViewDisplayParamsProvider.get());
    QuickTourFolderView_MembersInjector.injectPreferenceSettingsManager(instance, preferenceSettingsManagerProvider.get());
    QuickTourFolderView_MembersInjector.injectQuickTourLoadingEventEmitter(instance, quickTourLoadingEventEmitter());
    QuickTourFolderView_MembersInjector.injectCachedThumbnailsProvider(instance, quickTourCachedThumbnailsProvider.get());
    QuickTourFolderView_MembersInjector.injectThumbnailLoader(instance, quickTourThumbnailLoader());
    return instance;
  }

  /**
   * Injects about two dozen members in the listed order. If any provider or helper throws partway
   * through, the members set before it stay assigned and the rest stay unset, leaving the app
   * object partially injected.
   */
  private EvmeLixApp injectEvmeLixApp(EvmeLixApp instance) {
    EvmeLixApp_MembersInjector.injectTracker(instance, provideEventTrackerProvider.get());
    EvmeLixApp_MembersInjector.injectErrorTracker(instance, errorTracker());
    EvmeLixApp_MembersInjector.injectDisplayNotificationActionFactory(instance, provideDisplayNotificationActionFactoryProvider.get());
    EvmeLixApp_MembersInjector.injectMultiplePlayerModel(instance, provideMultiplePlayerModelProvider.get());
    EvmeLixApp_MembersInjector.injectPlayerQueuePresenter(instance, playerQueuePresenter());
    // The token manager and token repository come from separate bindings. The manager is produced
    // by a helper method and the repository by a stored provider, so their sharing rules can
    // differ.
    EvmeLixApp_MembersInjector.injectTokenManager(instance, oAuthRefreshTokenManagerOfTokenEntity());
    EvmeLixApp_MembersInjector.injectTokenRepository(instance, provideEvmeLixRefreshTokenRepositoryProvider.get());
    EvmeLixApp_MembersInjector.injectNotificationManager(instance, provideNotificationManagerProvider.get());
    EvmeLixApp_MembersInjector.injectAuthorizationSettings(instance, provideAuthorizationSettingsProvider.get());
    // The folder index repository is injected under the cache folder index observer name. The
    // target member and the binding type are paired here and must move together.
    EvmeLixApp_MembersInjector.injectCacheFolderIndexObserver(instance, provideFolderIndexRepositoryProvider.get());
    EvmeLixApp_MembersInjector.injectPasswordProtectionController(instance, providePasswordProtectionControllerProvider.get());
    // Obtained straight from the module on each injection rather than from a stored provider, so
    // each EvmeLixApp injection asks the module again.
    EvmeLixApp_MembersInjector.injectGalleroFeatureAvailability(instance, GalleroModule_ProvideGalleroFeatureAvailabilityFactory.provideGalleroFeatureAvailability(galleroModule));
    EvmeLixApp_MembersInjector.injectGalleroLicenseLoader(instance, provideGalleroLicenseLoaderProvider.get());
    EvmeLixApp_MembersInjector.injectGalleroInitializer(instance, galleroInitializer());
    EvmeLixApp_MembersInjector.injectFilesLoadingModel(instance, provideFilesLoadingModelProvider.get());
    EvmeLixApp_MembersInjector.injectDeactivateUsageDataAndErrorReportsMigration(instance, deactivateUsageDataAndErrorReportsMigration());
    EvmeLixApp_MembersInjector.injectWorkerFactory(instance, evmeLixWorkerFactoryProvider.get());
    EvmeLixApp_MembersInjector.injectAutomaticBackupWorkerFactory(instance, automaticBackupWorkerFactory());
    EvmeLixApp_MembersInjector.injectBackupRemindWorkerFactory(instance, backupRemindWorkerFactory());
    EvmeLixApp_MembersInjector.injectTempDirectoryCleaner(instance, tempDirectoryCleaner2());
    EvmeLixApp_MembersInjector.injectProgressDisplayViewControllerErrorListener(instance, progressDisplayViewControllerErrorListener());
    EvmeLixApp_MembersInjector.injectPreferenceSettingsManager(instance, preferenceSettingsManagerProvider.get());
    EvmeLixApp_MembersInjector.injectMemoryCleaner(instance, rAMemoryCleanerProvider.get());
    return instance;
  }

  /**
   * Network and Wi-Fi availability are separate members from separate helper methods, so the
   * service can tell any connectivity apart from Wi-Fi connectivity.
   */
  private ProgressDisplayViewService injectProgressDisplayViewService(
      ProgressDisplayViewService instance) {
    ProgressDisplayViewService_MembersInjector.injectErrorTracker(instance, errorTracker());
    ProgressDisplayViewService_MembersInjector.injectNetworkAvailability(instance, networkAvailability());
    ProgressDisplayViewService_MembersInjector.injectWifiInternetAvailability(instance, wifiAvailability());
    // Same pattern as the Gallero availability: the module's factory method runs on every service
    // injection, so repeated injections do not reuse a provider instance.
    ProgressDisplayViewService_MembersInjector.injectDeviceSleepFactory(instance, ApplicationModule_ProvideDeviceSleepFactoryFactory.provideDeviceSleepFactory(applicationModule));
    ProgressDisplayViewService_MembersInjector.injectFileInfoDecorator(instance, provideFileInfoDecoratorProvider.get());
    ProgressDisplayViewService_MembersInjector.injectUploadHistoryRepositoryModel(instance, uploadHistoryRepositoryModel());
    ProgressDisplayViewService_MembersInjector.injectCameraUploadMobileAutoResumeModel(instance, cameraUploadMobileAutoResumeModel());
    // The background job factory provider also feeds other bindings held in this component, so
    // sharing follows that provider's scope.
    ProgressDisplayViewService_MembersInjector.injectBackgroundJobFactory(instance, backgroundJobFactoryProvider.get());
    ProgressDisplayViewService_MembersInjector.injectPreferenceSettingsManager(instance, preferenceSettingsManagerProvider.get());
    ProgressDisplayViewService_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
    return instance;
  }

  /**
   * The service receives the same files loading model binding as EvmeLixApp. If the provider is
   * scoped, both observe one loading model.
   */
  private FileObserverService injectFileObserverService(FileObserverService instance) {
    FileObserverService_MembersInjector.injectFilesLoadingModel(instance, provideFilesLoadingModelProvider.get());
    FileObserverService_MembersInjector.injectPathProvider(instance, this.evmelixPathProvider());
    FileObserverService_MembersInjector.injectCacheManager(instance, provideCacheManagerProvider.get());
    FileObserverService_MembersInjector.injectApiClientWrapper(instance, provideDefaultApiClientWrapperProvider.get());
    FileObserverService_MembersInjector.injectCachedRemoteFileMgr(instance, this.cachedRemoteFileMgr());
    FileObserverService_MembersInjector.injectFileObserverServiceManager(instance, provideFileObserverServiceManagerProvider.get());
    // The action is built by a helper method on each injection.
    FileObserverService_MembersInjector.injectDisplayMessageOnUIThreadAction(instance, displayMessageOnUIThreadAction());
    FileObserverService_MembersInjector.injectFavoritesController(instance, favoritesControllerProvider.get());
    return instance;
  }

  /**
   * Base injector for activities that support forced logout. Subclass injectors below repeat
   * exactly these two calls.
   */
  private ForceLogoutSupportActivity injectForceLogoutSupportActivity(
      ForceLogoutSupportActivity instance) {
    ForceLogoutSupportActivity_MembersInjector.injectContext(instance, context());
    ForceLogoutSupportActivity_MembersInjector.injectErrorTracker(instance, errorTracker());
    return instance;
  }

  /**
   * Supertype members are injected first, context and error tracker from
   * ForceLogoutSupportActivity, then this class's own tracker. A subclass injector must repeat
   * every inherited injection, because no superclass injector runs on its behalf.
   */
  private BaseSpyableActivity injectBaseSpyableActivity(BaseSpyableActivity instance) {
    ForceLogoutSupportActivity_MembersInjector.injectContext(instance, context());
    ForceLogoutSupportActivity_MembersInjector.injectErrorTracker(instance, errorTracker());
    BaseSpyableActivity_MembersInjector.injectTracker(instance, provideEventTrackerProvider.get());
    return instance;
  }

  /**
   * Repeats the ForceLogoutSupportActivity and BaseSpyableActivity injections before the
   * login-specific ones. A member added to either base class has to be added here as well, or it
   * stays unset in LoginActivity.
   */
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    ForceLogoutSupportActivity_MembersInjector.injectContext(instance, context());
    ForceLogoutSupportActivity_MembersInjector.injectErrorTracker(instance, errorTracker());
    // This tracker is the base class's page and event tracker. The separate loginEventTracker
    // injected below fills a different member, so both must stay.
    BaseSpyableActivity_MembersInjector.injectTracker(instance, provideEventTrackerProvider.get());
    LoginActivity_MembersInjector.injectMessageBuilderFactory(instance, provideToastMessageBuilderFactoryProvider.get());
    LoginActivity_MembersInjector.injectNetworkAvailability(instance, networkAvailability());
    LoginActivity_MembersInjector.injectSessionIndependentPreferenceModel(instance, sessionIndependentPreferenceModel());
    LoginActivity_MembersInjector.injectOAuthPreferenceManager(instance, provideOAuthPreferenceManagerProvider.get());
    LoginActivity_MembersInjector.injectLoginModel(instance, model7());
    // Not the same object as the BaseSpyableActivity tracker above. It comes from its own helper
    // method, not from provideEventTrackerProvider.
    LoginActivity_MembersInjector.injectEventTracker(instance, loginEventTracker());
    LoginActivity_MembersInjector.injectTryCatchExceptionHandler(instance, provideTryCatchExceptionHandlerProvider.get());
    LoginActivity_MembersInjector.injectPreferenceSettingsManager(instance, preferenceSettingsManagerProvider.get());
    return instance;
  }

  /**
   * Receives only the ForceLogoutSupportActivity members before its own, with no
   * BaseSpyableActivity tracker. If StartActivity's base class changes, this inherited block must
   * change to match.
   */
  private StartActivity injectStartActivity(StartActivity instance) {
    ForceLogoutSupportActivity_MembersInjector.injectContext(instance, context());
    ForceLogoutSupportActivity_MembersInjector.injectErrorTracker(instance, errorTracker());
    // The migration comes from a stored provider and is resolved here, when the activity is
    // injected, so any setup work that provider does happens at this point.
    StartActivity_MembersInjector.injectMigration(instance, provideMigrationProvider.get());
    // Taken directly from the start screen module on each injection; no provider field holds this
    // binding.
    StartActivity_MembersInjector.injectInfoScreenIntentProvider(instance, StartScreenModule_ProvideInfoScreenIntentProviderFactory.provideInfoScreenIntentProvider(startScreenModule));
    StartActivity_MembersInjector.injectOAuthPreferenceManager(instance, provideOAuthPreferenceManagerProvider.get());
    StartActivity_MembersInjector.injectApiClientWrapper(instance, provideDefaultApiClientWrapperProvider.get());
    StartActivity_MembersInjector.injectPathProvider(instance, this.evmelixPathProvider());
    StartActivity_MembersInjector.injectPreferenceSettingsManager(instance, preferenceSettingsManagerProvider.get());
    StartActivity_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
    StartActivity_MembersInjector.injectActivityScreenNavigator(instance, provideActivityScreenNavigatorProvider.get());
    return instance;
  }
}
