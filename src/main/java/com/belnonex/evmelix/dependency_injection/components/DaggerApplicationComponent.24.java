package com.belnonex.evmelix.dependency_injection.components;

import android.app.Application;
import com.syvera.automatic_backup.tasks_service.AutomaticBackupScheduler;
import com.sellalin.zuzik.multipleplayermvp.interfaces.MultiplePlayer;
import com.belnonex.evmelix.activity.WebViewActivity;
import com.belnonex.evmelix.activity.WebViewActivity_MembersInjector;
import com.belnonex.evmelix.activity.filebrowser.RemoteTargetOperationsParams;
import com.belnonex.evmelix.activity.selectmode.controllers.BaseCABController;
import com.belnonex.evmelix.activity.selectmode.controllers.BaseCABController_MembersInjector;
import com.belnonex.evmelix.api.bll.encrypting.EncryptedAndCachedGetThumbnailGatewayFactory;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.backup.BackupSdkModelInitializer;
import com.belnonex.evmelix.backup.BackupServiceBinder;
import com.belnonex.evmelix.backup.di.BackupAndRestoreComponent;
import com.belnonex.evmelix.base.ForceLogoutSupportActivity_MembersInjector;
import com.belnonex.evmelix.base.spyableactivity.BaseSpyableActivity_MembersInjector;
import com.belnonex.evmelix.bll.EntityProviderFactory;
import com.belnonex.evmelix.bll.LogOut;
import com.belnonex.evmelix.bll.LogOut_MembersInjector;
import com.belnonex.evmelix.bll.clipboard.ClipboardProcessingPredicate;
import com.belnonex.evmelix.bll.password_protection.PasswordProtectionController;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.core.exception.TryCatchExceptionHandler;
import com.belnonex.evmelix.core.image.loading.ImageLoader;
import com.belnonex.evmelix.core.logger.Logger;
import com.belnonex.evmelix.core.manager.interfaces.CacheManager;
import com.belnonex.evmelix.core.manager.interfaces.FileCacheManager;
import com.belnonex.evmelix.core.manager.interfaces.IFavoritesController;
import com.belnonex.evmelix.core.manager.interfaces.ThumbnailCacheManager;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.core.notification.DisplayNotificationActionFactory;
import com.belnonex.evmelix.core.oauth.OAuthPreferenceManager;
import com.belnonex.evmelix.core.repository.PidRepository;
import com.belnonex.evmelix.dal.userinfo.UserSpaceInfoLoader;
import com.belnonex.evmelix.db.room.entity.favorite.FavoritesDao;
import com.belnonex.evmelix.dependency_injection.modules.AnalitycsModule;
import com.belnonex.evmelix.dependency_injection.modules.ApplicationModule;
import com.belnonex.evmelix.dependency_injection.modules.AuthorizationModule;
import com.belnonex.evmelix.dependency_injection.modules.BackupModule;
import com.belnonex.evmelix.dependency_injection.modules.CacheModule;
import com.belnonex.evmelix.dependency_injection.modules.ChromecastModule;
import com.belnonex.evmelix.dependency_injection.modules.ClipboardModule;
import com.belnonex.evmelix.dependency_injection.modules.DatabaseModule;
import com.belnonex.evmelix.dependency_injection.modules.EncryptionModule;
import com.belnonex.evmelix.dependency_injection.modules.EventTrackingModule;
import com.belnonex.evmelix.dependency_injection.modules.FavoritesModule;
import com.belnonex.evmelix.dependency_injection.modules.GridModule;
import com.belnonex.evmelix.dependency_injection.modules.ImportFilesModule;
import com.belnonex.evmelix.dependency_injection.modules.LocalFilesModule;
import com.belnonex.evmelix.dependency_injection.modules.LoginScreenModule;
import com.belnonex.evmelix.dependency_injection.modules.MessageModule;
import com.belnonex.evmelix.dependency_injection.modules.MigrationModule;
import com.belnonex.evmelix.dependency_injection.modules.NavigationPanelModule;
import com.belnonex.evmelix.dependency_injection.modules.NavigationViewModule;
import com.belnonex.evmelix.dependency_injection.modules.NetworkingModule;
import com.belnonex.evmelix.dependency_injection.modules.NotificationsModule;
import com.belnonex.evmelix.dependency_injection.modules.PasswordProtectionModule;
import com.belnonex.evmelix.dependency_injection.modules.PdfViewerModule;
import com.belnonex.evmelix.dependency_injection.modules.PictureViewerModule;
import com.belnonex.evmelix.dependency_injection.modules.PlayerModule;
import com.belnonex.evmelix.dependency_injection.modules.PublicFilesScreenModule;
import com.belnonex.evmelix.dependency_injection.modules.RemoteFilesScreenModule;
import com.belnonex.evmelix.dependency_injection.modules.ReviewModule;
import com.belnonex.evmelix.dependency_injection.modules.GalleroModule;
import com.belnonex.evmelix.dependency_injection.modules.SearchModule;
import com.belnonex.evmelix.dependency_injection.modules.SettingsModule;
import com.belnonex.evmelix.dependency_injection.modules.ShareLinkModule;
import com.belnonex.evmelix.dependency_injection.modules.StartScreenModule;
import com.belnonex.evmelix.dependency_injection.modules.StartScreenModule_ProvideInfoScreenIntentProviderFactory;
import com.belnonex.evmelix.dependency_injection.modules.TeamFolderModule;
import com.belnonex.evmelix.dependency_injection.modules.ThumbnailsModule;
import com.belnonex.evmelix.dependency_injection.modules.UploadModule;
import com.belnonex.evmelix.dependency_injection.modules.UserInfoModule;
import com.belnonex.evmelix.dependency_injection.modules.UtilsModule;
import com.belnonex.evmelix.dependency_injection.modules.ViewModule;
import com.belnonex.evmelix.dependency_injection.modules.WelcomeScreenModule;
import com.belnonex.evmelix.dialogs.DownloadActivity;
import com.belnonex.evmelix.dialogs.DownloadActivity_MembersInjector;
import com.belnonex.evmelix.loading.auto_upload_scheduler.AutomaticUploadScheduler;
import com.belnonex.evmelix.loading.camera_upload.history.CameraUploadHistoryRepository;
import com.belnonex.evmelix.loading.camera_upload.structure.UploadPathsProvider;
import com.belnonex.evmelix.loading.camera_upload_interstitial.ActivityScreenNavigationModule;
import com.belnonex.evmelix.loading.upload.BackgroundJobFactory;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import com.belnonex.evmelix.loading.upload.loading_model.FilesLoadingModel;
import com.belnonex.evmelix.manager.CacheManagerProvider;
import com.belnonex.evmelix.manager.CacheManagerProvider_MembersInjector;
import com.belnonex.evmelix.manager.EncryptionManager;
import com.belnonex.evmelix.manager.FavoritesController;
import com.belnonex.evmelix.migration.model.MigrationModel;
import com.belnonex.evmelix.player.playback_factory.exo.datasource.factory.ExoEncryptedDataSourceFactory;
import com.belnonex.evmelix.player.player_mode.PlayerMode;
import com.belnonex.evmelix.provider.EvmelixPathUtils;
import com.belnonex.evmelix.receiver.BootUpReceiver;
import com.belnonex.evmelix.receiver.BootUpReceiver_MembersInjector;
import com.belnonex.evmelix.repository.Repository;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.SelectAutoUploadFolderVM;
import com.belnonex.evmelix.tracking.TrackingEvent;
import com.belnonex.evmelix.tracking.TrackingPage;
import com.belnonex.evmelix.tracking.interfaces.EventTracker;
import com.belnonex.evmelix.views.exif_info.ExifInfoView;
import com.belnonex.evmelix.views.exif_info.ExifInfoView_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds one provider field per binding that several injection methods share. Values that only one
 * method needs come from private helper methods, such as evmelixPathProvider() and
 * networkAvailability(), and are built on each call.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * The module is kept as a field because injectLogOut passes it to a static factory method on
   * every call, instead of reading the value from a cached provider.
   */
  private final StartScreenModule startScreenModule;

  private final Application application;

  private Provider<TryCatchExceptionHandler> provideTryCatchExceptionHandlerProvider;

  private Provider<FilesLoadingModel<ProgressDisplayViewService>> provideFilesLoadingModelProvider;

  private Provider<DisplayNotificationActionFactory> provideDisplayNotificationActionFactoryProvider;

  private Provider<CameraUploadHistoryRepository> provideCameraUploadHistoryRepositoryProvider;

  private Provider<IFavoritesController> provideFavoritesControllerProvider;

  private Provider<MigrationModel> provideMigrationModelProvider;

  private Provider<MultiplePlayer.Model<FileInfo, PlayerMode.Mode>> provideMultiplePlayerModelProvider;

  private Provider<EvmelixPathUtils> provideEvmelixPathUtilsProvider;

  private Provider<Logger> provideLoggerProvider;

  private Provider<AutomaticUploadScheduler> automaticUploadSchedulerProvider;

  private Provider<BackupServiceBinder> provideBackupServiceBinderProvider;

  private Provider<BackupAndRestoreComponent> provideBackupAndRestoreComponentProvider;

  private Provider<BackupSdkModelInitializer> provideBackupSdkModelInitializerProvider;

  private Provider<AutomaticBackupScheduler> provideAutomaticBackupSchedulerProvider;

  private Provider<CacheManager> provideCacheManagerProvider;

  private Provider<OAuthPreferenceManager> provideOAuthPreferenceManagerProvider;

  private Provider<PasswordProtectionController> providePasswordProtectionControllerProvider;

  private Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider;

  private Provider<FavoritesDao> provideFavoritesDaoProvider;

  private Provider<UserSpaceInfoLoader> provideUserSpaceInfoLoaderProvider;

  private Provider<ImageLoader> provideImageLoaderProvider;

  private Provider<FileCacheManager> provideFileCacheManagerProvider;

  private Provider<ThumbnailCacheManager<FileInfo>> provideThumbnailCacheManagerProvider;

  private Provider<IFileInfoDecorator> provideFileInfoDecoratorProvider;

  private Provider<ApiClientWrapper> provideDefaultApiClientWrapperProvider;

  private Provider<PidRepository> providePidRepositoryProvider;

  private Provider<Repository<RemoteTargetOperationsParams>> provideRemoteTargetOperationsParamsRepositoryProvider;

  private Provider<EventTracker<TrackingPage, TrackingEvent>> provideEventTrackerProvider;

  private Provider<EncryptionManager> encryptionManagerProvider;

  private Provider<BackgroundJobFactory> backgroundJobFactoryProvider;

  private Provider<UploadPathsProvider> uploadPathsProvider;

  private Provider<FavoritesController> favoritesControllerProvider;

  private Provider<EncryptedAndCachedGetThumbnailGatewayFactory> encryptedAndCachedGetThumbnailGatewayFactoryProvider;

  private Provider<ClipboardProcessingPredicate> provideClipboardProcessingPredicateProvider;

  private Provider<MessageBuilderFactory> provideSnackBarMessageBuilderFactoryProvider;

  /**
   * Sets the single CacheManager field on an existing instance and returns that same instance, so
   * callers can inject and use it in one expression.
   */
  private CacheManagerProvider injectCacheManagerProvider(CacheManagerProvider instance) {
    CacheManagerProvider_MembersInjector.injectCacheManager(instance, provideCacheManagerProvider.get());
    return instance;
  }

  /**
   * All fields are set on the passed instance in the order shown. Most values come from the shared
   * provider fields. EntityProviderFactory is created new for every controller injected, so two
   * controllers never receive the same factory object through this method.
   */
  private BaseCABController injectBaseCABController(BaseCABController instance) {
    BaseCABController_MembersInjector.injectMessageBuilderFactory(instance, provideSnackBarMessageBuilderFactoryProvider.get());
    BaseCABController_MembersInjector.injectDisplayNotificationActionFactory(instance, provideDisplayNotificationActionFactoryProvider.get());
    BaseCABController_MembersInjector.injectFilesLoadingModel(instance, provideFilesLoadingModelProvider.get());
    BaseCABController_MembersInjector.injectThumbnailCacheManager(instance, provideThumbnailCacheManagerProvider.get());
    BaseCABController_MembersInjector.injectFileCacheManager(instance, provideFileCacheManagerProvider.get());
    BaseCABController_MembersInjector.injectCacheManager(instance, provideCacheManagerProvider.get());
    BaseCABController_MembersInjector.injectPathProvider(instance, evmelixPathProvider());
    BaseCABController_MembersInjector.injectEncryptedRemoteFilePathPredicate(instance, encryptedRemoteFilePathPredicate());
    BaseCABController_MembersInjector.injectFileInfoDecorator(instance, provideFileInfoDecoratorProvider.get());
    BaseCABController_MembersInjector.injectEntityProviderFactory(instance, new EntityProviderFactory());
    BaseCABController_MembersInjector.injectNetworkAvailability(instance, networkAvailability());
    BaseCABController_MembersInjector.injectApiClientWrapper(instance, provideDefaultApiClientWrapperProvider.get());
    BaseCABController_MembersInjector.injectPidRepository(instance, providePidRepositoryProvider.get());
    BaseCABController_MembersInjector.injectOAuthPreferenceManager(instance, provideOAuthPreferenceManagerProvider.get());
    BaseCABController_MembersInjector.injectShareLinkEntityRepository(instance, shareLinkEntityRepository());
    BaseCABController_MembersInjector.injectShareLinksManager(instance, iShareLinksManager());
    // The exception handler is injected twice, here and again a few lines below, through two
    // different setters; both values come from provideTryCatchExceptionHandlerProvider.
    BaseCABController_MembersInjector.injectExceptionHandler(instance, provideTryCatchExceptionHandlerProvider.get());
    BaseCABController_MembersInjector.injectClipboardProcessingPredicate(instance, provideClipboardProcessingPredicateProvider.get());
    BaseCABController_MembersInjector.injectRemoteTargetOperationsParamsRepository(instance, provideRemoteTargetOperationsParamsRepositoryProvider.get());
    BaseCABController_MembersInjector.injectLocalizedErrorMessageFactory(instance, localizedErrorMessageFactory());
    BaseCABController_MembersInjector.injectEncryptionManager(instance, encryptionManagerProvider.get());
    BaseCABController_MembersInjector.injectBackgroundJobFactory(instance, backgroundJobFactoryProvider.get());
    BaseCABController_MembersInjector.injectCameraUploadActivationController(instance, cameraUploadActivationController());
    BaseCABController_MembersInjector.injectUploadPathsProvider(instance, uploadPathsProvider.get());
    BaseCABController_MembersInjector.injectTryCatchExceptionHandler(instance, provideTryCatchExceptionHandlerProvider.get());
    BaseCABController_MembersInjector.injectGetFileGatewayFactory(instance, defaultOrEncryptedGetFileGatewayFactory());
    BaseCABController_MembersInjector.injectFavoritesController(instance, favoritesControllerProvider.get());
    BaseCABController_MembersInjector.injectPreferenceSettingsManager(instance, preferenceSettingsManagerProvider.get());
    // Both values are wrapped with DoubleCheck.lazy, so the player model and path utils are not
    // created while the controller is injected; each Lazy calls its provider on the first get()
    // and then returns that same value on later calls.
    BaseCABController_MembersInjector.injectPlayerModel(instance, DoubleCheck.lazy(provideMultiplePlayerModelProvider));
    BaseCABController_MembersInjector.injectPathUtils(instance, DoubleCheck.lazy(provideEvmelixPathUtilsProvider));
    BaseCABController_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
    return instance;
  }

  /**
   * Receives every object that logging out touches, including player, loading, backup, cache,
   * favorites, migration and preference state. Every value is taken when injection runs, not when
   * logout runs; the player model here comes through get() directly, unlike the Lazy used for
   * BaseCABController.
   */
  private LogOut injectLogOut(LogOut instance) {
    LogOut_MembersInjector.injectPlayerModel(instance, provideMultiplePlayerModelProvider.get());
    LogOut_MembersInjector.injectFilesLoadingModel(instance, provideFilesLoadingModelProvider.get());
    LogOut_MembersInjector.injectBackupServiceBinder(instance, provideBackupServiceBinderProvider.get());
    LogOut_MembersInjector.injectBackupAndRestoreComponent(instance, provideBackupAndRestoreComponentProvider.get());
    LogOut_MembersInjector.injectBackupSdkModelInitializer(instance, provideBackupSdkModelInitializerProvider.get());
    LogOut_MembersInjector.injectAutomaticBackupScheduler(instance, provideAutomaticBackupSchedulerProvider.get());
    LogOut_MembersInjector.injectFlavorSpecificLogout(instance, iFlavorSpecificLogout());
    LogOut_MembersInjector.injectEncryptionManager(instance, encryptionManagerProvider.get());
    LogOut_MembersInjector.injectCacheManager(instance, provideCacheManagerProvider.get());
    LogOut_MembersInjector.injectSessionIndependentPreferenceModel(instance, sessionIndependentPreferenceModel());
    LogOut_MembersInjector.injectOAuthPreferenceManager(instance, provideOAuthPreferenceManagerProvider.get());
    LogOut_MembersInjector.injectCachedRemoteFileMgr(instance, cachedRemoteFileMgr());
    LogOut_MembersInjector.injectFavoriteDao(instance, provideFavoritesDaoProvider.get());
    LogOut_MembersInjector.injectUploadHistoryRepository(instance, iUploadHistoryRepository());
    // The info screen intent provider comes from a static factory call on startScreenModule and is
    // not cached in a provider field, so each LogOut injection asks the module again.
    LogOut_MembersInjector.injectInfoScreenIntentProvider(instance, StartScreenModule_ProvideInfoScreenIntentProviderFactory.provideInfoScreenIntentProvider(startScreenModule));
    LogOut_MembersInjector.injectUserSpaceInfoLoader(instance, provideUserSpaceInfoLoaderProvider.get());
    LogOut_MembersInjector.injectFavoritesController(instance, provideFavoritesControllerProvider.get());
    LogOut_MembersInjector.injectShareLinksManager(instance, iShareLinksManager());
    LogOut_MembersInjector.injectPasswordProtectionController(instance, providePasswordProtectionControllerProvider.get());
    LogOut_MembersInjector.injectCameraUploadHistoryRepository(instance, provideCameraUploadHistoryRepositoryProvider.get());
    LogOut_MembersInjector.injectMigrationModel(instance, provideMigrationModelProvider.get());
    LogOut_MembersInjector.injectRepeatBackupModel(instance, repeatBackupModel());
    LogOut_MembersInjector.injectPreferenceSettingsManager(instance, preferenceSettingsManagerProvider.get());
    LogOut_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
    return instance;
  }

  /**
   * The base-class setters (context, error tracker, event tracker) run before the WebViewActivity
   * setter, so the superclass fields are already set when the subclass value is assigned.
   */
  private WebViewActivity injectWebViewActivity(WebViewActivity instance) {
    ForceLogoutSupportActivity_MembersInjector.injectContext(instance, context());
    ForceLogoutSupportActivity_MembersInjector.injectErrorTracker(instance, errorTracker());
    BaseSpyableActivity_MembersInjector.injectTracker(instance, provideEventTrackerProvider.get());
    WebViewActivity_MembersInjector.injectTryCatchExceptionHandler(instance, provideTryCatchExceptionHandlerProvider.get());
    return instance;
  }

  /**
   * ExifInfoView gets the thumbnail gateway factory that handles encrypted and cached thumbnails,
   * taken from the same provider field used for other thumbnail consumers.
   */
  private ExifInfoView injectExifInfoView(ExifInfoView instance) {
    ExifInfoView_MembersInjector.injectFileInfoDecorator(instance, provideFileInfoDecoratorProvider.get());
    ExifInfoView_MembersInjector.injectExifInfoTitleFactory(instance, exifInfoTitleFactory());
    ExifInfoView_MembersInjector.injectMessageBuilderFactory(instance, provideSnackBarMessageBuilderFactoryProvider.get());
    ExifInfoView_MembersInjector.injectEventTracker(instance, provideEventTrackerProvider.get());
    ExifInfoView_MembersInjector.injectImageLoader(instance, provideImageLoaderProvider.get());
    ExifInfoView_MembersInjector.injectGetThumbnailGatewayFactory(instance, encryptedAndCachedGetThumbnailGatewayFactoryProvider.get());
    return instance;
  }

  /**
   * The event tracker is injected twice, once through the base-activity setter and once through
   * DownloadActivity's own setter; both values come from provideEventTrackerProvider.
   */
  private DownloadActivity injectDownloadActivity(DownloadActivity instance) {
    ForceLogoutSupportActivity_MembersInjector.injectContext(instance, context());
    ForceLogoutSupportActivity_MembersInjector.injectErrorTracker(instance, errorTracker());
    BaseSpyableActivity_MembersInjector.injectTracker(instance, provideEventTrackerProvider.get());
    // The field is called cacheManager, but it receives the FileCacheManager binding, not the
    // general CacheManager.
    DownloadActivity_MembersInjector.injectCacheManager(instance, provideFileCacheManagerProvider.get());
    DownloadActivity_MembersInjector.injectTracker(instance, provideEventTrackerProvider.get());
    DownloadActivity_MembersInjector.injectFileInfoDecorator(instance, provideFileInfoDecoratorProvider.get());
    DownloadActivity_MembersInjector.injectApiClientWrapper(instance, provideDefaultApiClientWrapperProvider.get());
    DownloadActivity_MembersInjector.injectGetFileGatewayFactory(instance, defaultOrEncryptedGetFileGatewayFactory());
    return instance;
  }

  /**
   * The boot receiver needs only the upload scheduler, so the rest of the graph is not touched
   * when this receiver is injected.
   */
  private BootUpReceiver injectBootUpReceiver(BootUpReceiver instance) {
    BootUpReceiver_MembersInjector.injectAutomaticUploadScheduler(instance, automaticUploadSchedulerProvider.get());
    return instance;
  }

  /**
   * This method has an empty body, so injecting a SelectAutoUploadFolderVM sets no fields on it;
   * any dependency it needs must come from somewhere other than this call.
   */
  @Override
  public void inject(SelectAutoUploadFolderVM selectAutoUploadFolderVM) {
  }

  /**
   * Like the method above, this is a no-op: the passed factory is left untouched and keeps
   * whatever state it already had.
   */
  @Override
  public void inject(ExoEncryptedDataSourceFactory exoEncryptedDataSourceFactory) {
  }

  /**
   * Only the Application has to be supplied; build() creates all the modules itself.
   */
  private static final class Builder implements ApplicationComponent.Builder {
    private Application application;

    @Override
    public Builder application(Application application) {
      // A null application fails here, at the setter, rather than later during build, so the
      // caller sees the error at the point where the bad value was passed.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public ApplicationComponent build() {
      // This check covers the other case, where application(...) was never called at all, so
      // build() refuses to create a component without an Application.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // Every module is created here with its no-argument constructor, so none of them can be
      // configured from outside. The Application is passed last to match the component
      // constructor; reordering the arguments here would have to match that constructor exactly.
      return new DaggerApplicationComponent(new ApplicationModule(), new AnalitycsModule(), new AuthorizationModule(), new BackupModule(), new ChromecastModule(), new ClipboardModule(), new DatabaseModule(), new EncryptionModule(), new EventTrackingModule(), new UserInfoModule(), new FavoritesModule(), new ImportFilesModule(), new LocalFilesModule(), new MigrationModule(), new NavigationPanelModule(), new NavigationViewModule(), new NetworkingModule(), new NotificationsModule(), new PdfViewerModule(), new PictureViewerModule(), new PlayerModule(), new GalleroModule(), new ShareLinkModule(), new StartScreenModule(), new ThumbnailsModule(), new UploadModule(), new UtilsModule(), new WelcomeScreenModule(), new SearchModule(), new SettingsModule(), new MessageModule(), new LoginScreenModule(), new PasswordProtectionModule(), new TeamFolderModule(), new RemoteFilesScreenModule(), new PublicFilesScreenModule(), new ViewModule(), new ReviewModule(), new ActivityScreenNavigationModule(), new CacheModule(), new GridModule(), application);
    }
  }
}
