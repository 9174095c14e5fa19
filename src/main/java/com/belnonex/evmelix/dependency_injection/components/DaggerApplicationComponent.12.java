package com.belnonex.evmelix.dependency_injection.components;

import android.app.Application;
import android.content.Context;
import com.syvera.automatic_backup.tasks_service.AutomaticBackupServiceCallback;
import com.sellalin.zuzik.itemsview.recyclerview.adapter.DataSource;
import com.sellalin.zuzik.navigationview.core.interfaces.NavigationViewFactory;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.api.error_localizer.LocalizedErrorMessageFactory;
import com.belnonex.evmelix.api.oauth.AuthParams;
import com.belnonex.evmelix.auth.ApiClientWrapperParameters;
import com.belnonex.evmelix.auth.AuthorizationSettings;
import com.belnonex.evmelix.background.FileObserverServiceManager;
import com.belnonex.evmelix.background.worker.EvmeLixWorkerFactory;
import com.belnonex.evmelix.background.worker.EvmeLixWorkerFactory_Factory;
import com.belnonex.evmelix.backup.automatic_backup.task_service.AutomaticBackupServiceCallbackImpl;
import com.belnonex.evmelix.backup.automatic_backup.task_service.AutomaticBackupServiceCallbackImpl_Factory;
import com.belnonex.evmelix.backup.backup_reminder.BackupDateProvider;
import com.belnonex.evmelix.backup.backup_reminder.BackupRemindCallback;
import com.belnonex.evmelix.backup.backup_reminder.BackupRemindCallbackImpl;
import com.belnonex.evmelix.backup.backup_reminder.BackupRemindCallbackImpl_Factory;
import com.belnonex.evmelix.backup.backup_reminder.BackupRemindScheduler;
import com.belnonex.evmelix.backup.backup_reminder.BackupRemindScheduler_Factory;
import com.belnonex.evmelix.backup.exceptions.BackupExceptionMessageFactory;
import com.belnonex.evmelix.backup.exceptions.BackupExceptionMessageFactoryImpl;
import com.belnonex.evmelix.backup.exceptions.BackupExceptionMessageFactoryImpl_Factory;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.api.dal.TokenEntity;
import com.belnonex.evmelix.core.image.loading.ImageLoader;
import com.belnonex.evmelix.core.image.loading.ImageLoaderCache;
import com.belnonex.evmelix.core.image.loading.options.ImageLoaderOptions;
import com.belnonex.evmelix.core.logger.Logger;
import com.belnonex.evmelix.core.login.interfaces.AccessTokenGatewayFactory;
import com.belnonex.evmelix.core.notification.DisplayNotificationActionFactory;
import com.belnonex.evmelix.core.utils.availability.Availability;
import com.belnonex.evmelix.core.utils.availability.RxAvailability;
import com.belnonex.evmelix.core.utils.file_view_display_params.GridModeConfig;
import com.belnonex.evmelix.core.utils.file_view_display_params.repository.EntityViewDisplayParamsRepository;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityViewComponentBuilder;
import com.belnonex.evmelix.core.views.filemanager.entity_view.entity_view_decorator.EntityViewDecorator;
import com.belnonex.evmelix.db.room.cache.UserRootFolderDatabaseManager_Factory;
import com.belnonex.evmelix.dependency_injection.modules.AnalitycsModule;
import com.belnonex.evmelix.dependency_injection.modules.ApplicationModule;
import com.belnonex.evmelix.dependency_injection.modules.ApplicationModule_ProvideFileObserverServiceManagerFactory;
import com.belnonex.evmelix.dependency_injection.modules.ApplicationModule_ProvideFolderIndexRepositoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.ApplicationModule_ProvideNavigationPathModelFactory;
import com.belnonex.evmelix.dependency_injection.modules.AuthorizationModule;
import com.belnonex.evmelix.dependency_injection.modules.AuthorizationModule_ProvideAccessTokenGatewayFactoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.AuthorizationModule_ProvideAuthParamsFactory;
import com.belnonex.evmelix.dependency_injection.modules.AuthorizationModule_ProvideRegistrationSettingsFactory;
import com.belnonex.evmelix.dependency_injection.modules.BackupModule;
import com.belnonex.evmelix.dependency_injection.modules.BackupModule_ProvideAutomaticBackupServiceCallbackFactory;
import com.belnonex.evmelix.dependency_injection.modules.BackupModule_ProvideBackupAvailabilityFactory;
import com.belnonex.evmelix.dependency_injection.modules.BackupModule_ProvideBackupDateProviderFactory;
import com.belnonex.evmelix.dependency_injection.modules.BackupModule_ProvideBackupDialogModelFactory;
import com.belnonex.evmelix.dependency_injection.modules.BackupModule_ProvideBackupExceptionMessageFactoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.BackupModule_ProvideBackupRemindCallbackFactory;
import com.belnonex.evmelix.dependency_injection.modules.CacheModule;
import com.belnonex.evmelix.dependency_injection.modules.ChromecastModule;
import com.belnonex.evmelix.dependency_injection.modules.ClipboardModule;
import com.belnonex.evmelix.dependency_injection.modules.DatabaseModule;
import com.belnonex.evmelix.dependency_injection.modules.EncryptionModule;
import com.belnonex.evmelix.dependency_injection.modules.EventTrackingModule;
import com.belnonex.evmelix.dependency_injection.modules.EventTrackingModule_ProvideRemoteFilesScreenDeleteFilesEventTrackerFactory;
import com.belnonex.evmelix.dependency_injection.modules.FavoritesModule;
import com.belnonex.evmelix.dependency_injection.modules.GridModule;
import com.belnonex.evmelix.dependency_injection.modules.ImportFilesModule;
import com.belnonex.evmelix.dependency_injection.modules.LocalFilesModule;
import com.belnonex.evmelix.dependency_injection.modules.LocalFilesModule_ProvideLocalFilesScreenEntityViewComponentBuilderFactory;
import com.belnonex.evmelix.dependency_injection.modules.LocalFilesModule_ProvideLocalImagesCacheImageLoaderCacheFactory;
import com.belnonex.evmelix.dependency_injection.modules.LoginScreenModule;
import com.belnonex.evmelix.dependency_injection.modules.LoginScreenModule_ProvideLoginParametersProviderFactory;
import com.belnonex.evmelix.dependency_injection.modules.MessageModule;
import com.belnonex.evmelix.dependency_injection.modules.MessageModule_ProvideLocalizedErrorMessageFactoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.MessageModule_ProvideMessageBuilderWrapperFactory;
import com.belnonex.evmelix.dependency_injection.modules.MigrationModule;
import com.belnonex.evmelix.dependency_injection.modules.NavigationPanelModule;
import com.belnonex.evmelix.dependency_injection.modules.NavigationPanelModule_ProvideNavigationPanelViewEventTrackerFactory;
import com.belnonex.evmelix.dependency_injection.modules.NavigationViewModule;
import com.belnonex.evmelix.dependency_injection.modules.NavigationViewModule_ProvideLocalFilesScreenNavigationViewFactoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.NavigationViewModule_ProvideMainScreenNavigationViewFactoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.NetworkingModule;
import com.belnonex.evmelix.dependency_injection.modules.NetworkingModule_ProvideGalleroLicenseApiClientWrapperFactory;
import com.belnonex.evmelix.dependency_injection.modules.NotificationsModule;
import com.belnonex.evmelix.dependency_injection.modules.NotificationsModule_ProvideNotificationManagerFactory;
import com.belnonex.evmelix.dependency_injection.modules.PasswordProtectionModule;
import com.belnonex.evmelix.dependency_injection.modules.PdfViewerModule;
import com.belnonex.evmelix.dependency_injection.modules.PdfViewerModule_ProvidePdfViewerFactory;
import com.belnonex.evmelix.dependency_injection.modules.PdfViewerModule_ProvidePdfViewerInitializerFactory;
import com.belnonex.evmelix.dependency_injection.modules.PdfViewerModule_ProvidePdfViewerPredicateFactory;
import com.belnonex.evmelix.dependency_injection.modules.PictureViewerModule;
import com.belnonex.evmelix.dependency_injection.modules.PlayerModule;
import com.belnonex.evmelix.dependency_injection.modules.PlayerModule_ProvideCacheFactory;
import com.belnonex.evmelix.dependency_injection.modules.PublicFilesScreenModule;
import com.belnonex.evmelix.dependency_injection.modules.RemoteFilesScreenModule;
import com.belnonex.evmelix.dependency_injection.modules.ReviewModule;
import com.belnonex.evmelix.dependency_injection.modules.GalleroModule;
import com.belnonex.evmelix.dependency_injection.modules.GalleroModule_ProvideBitmapRepositoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.GalleroModule_ProvidePictureRepositoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.GalleroModule_ProvideGalleroCameraComponentFactory;
import com.belnonex.evmelix.dependency_injection.modules.GalleroModule_ProvideGalleroControllerFactory;
import com.belnonex.evmelix.dependency_injection.modules.GalleroModule_ProvideGalleroCropComponentFactory;
import com.belnonex.evmelix.dependency_injection.modules.GalleroModule_ProvideGalleroFeatureAvailabilityFactory;
import com.belnonex.evmelix.dependency_injection.modules.GalleroModule_ProvideGalleroGalleryComponentFactory;
import com.belnonex.evmelix.dependency_injection.modules.GalleroModule_ProvideGalleroImageSaveComponentFactory;
import com.belnonex.evmelix.dependency_injection.modules.GalleroModule_ProvideGalleroLicenseAvailabilityFactory;
import com.belnonex.evmelix.dependency_injection.modules.GalleroModule_ProvideGalleroLicenseLoaderFactory;
import com.belnonex.evmelix.dependency_injection.modules.GalleroModule_ProvideGalleroOcrComponentFactory;
import com.belnonex.evmelix.dependency_injection.modules.GalleroModule_ProvideGalleroRepositoryComponentFactory;
import com.belnonex.evmelix.dependency_injection.modules.GalleroModule_ProvideGalleroRepositoryFacadeFactory;
import com.belnonex.evmelix.dependency_injection.modules.GalleroModule_ProvideGalleroUploadTargetProviderFactory;
import com.belnonex.evmelix.dependency_injection.modules.SearchModule;
import com.belnonex.evmelix.dependency_injection.modules.SearchModule_ProvideSearchHistoryModelFactory;
import com.belnonex.evmelix.dependency_injection.modules.SearchModule_ProvideSearchHistoryRepositoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.SettingsModule;
import com.belnonex.evmelix.dependency_injection.modules.SettingsModule_ProvideSettingsViewModelProviderFactory;
import com.belnonex.evmelix.dependency_injection.modules.ShareLinkModule;
import com.belnonex.evmelix.dependency_injection.modules.StartScreenModule;
import com.belnonex.evmelix.dependency_injection.modules.TeamFolderModule;
import com.belnonex.evmelix.dependency_injection.modules.ThumbnailsModule;
import com.belnonex.evmelix.dependency_injection.modules.ThumbnailsModule_ProvideQuickTourItemThumbnailSizeFactory;
import com.belnonex.evmelix.dependency_injection.modules.UploadModule;
import com.belnonex.evmelix.dependency_injection.modules.UploadModule_ProvideUploadFactory;
import com.belnonex.evmelix.dependency_injection.modules.UploadModule_ProvideUploadFactoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.UploadModule_ProvideUploadHistoryDatabaseSchedulerFactory;
import com.belnonex.evmelix.dependency_injection.modules.UploadModule_ProvideUploadSchedulerSchedulerFactory;
import com.belnonex.evmelix.dependency_injection.modules.UserInfoModule;
import com.belnonex.evmelix.dependency_injection.modules.UtilsModule;
import com.belnonex.evmelix.dependency_injection.modules.ViewModule;
import com.belnonex.evmelix.dependency_injection.modules.ViewModule_ProvideBreadcrumbsViewStyleProviderFactory;
import com.belnonex.evmelix.dependency_injection.modules.WelcomeScreenModule;
import com.belnonex.evmelix.loading.auto_upload.AutoUploadRepository;
import com.belnonex.evmelix.loading.camera_upload.base.CameraUploadActivationController;
import com.belnonex.evmelix.loading.camera_upload.util.CameraUploadUtils;
import com.belnonex.evmelix.loading.camera_upload_interstitial.ActivityScreenNavigationModule;
import com.belnonex.evmelix.loading.camera_upload_interstitial.CameraUploadInterstitialModel_Factory;
import com.belnonex.evmelix.manager.EncryptionManager;
import com.belnonex.evmelix.manager.FileCacheStructureFactory;
import com.belnonex.evmelix.manager.cache_index.FolderIndexRepository;
import com.belnonex.evmelix.memory_utils.MemoryStateInfo;
import com.belnonex.evmelix.memory_utils.MemoryStateInfo_Factory;
import com.belnonex.evmelix.memory_utils.OnCleanRam;
import com.belnonex.evmelix.memory_utils.OnCleanRam_Factory;
import com.belnonex.evmelix.memory_utils.RAMemoryCleaner_Factory;
import com.belnonex.evmelix.message.MessageBuilderWrapperImpl;
import com.belnonex.evmelix.message.MessageBuilderWrapperImpl_Factory;
import com.belnonex.evmelix.migration.x64.X64BitMigration_Factory;
import com.belnonex.evmelix.provider.EvmelixPathProvider;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail_provider.cached_provider.CachedFolderThumbnailsProvider;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.use_case.OnDeleteFolders;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.use_case.OnDeleteFolders_Factory;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.use_case.OnLoadFolders;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.use_case.OnLoadFolders_Factory;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.use_case.OnSaveFolders;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.use_case.OnSaveFolders_Factory;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.use_case.OnValidateFolders;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.use_case.OnValidateFolders_Factory;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.use_case.pick_folder.OnPickAndSaveFolder;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.use_case.pick_folder.OnPickAndSaveFolder_Factory;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.use_case.pick_folder.OnPickFromInitialFolder;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.use_case.pick_folder.OnPickFromInitialFolder_Factory;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.use_case.pick_folder.OnSavePickedFolder;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.use_case.pick_folder.OnSavePickedFolder_Factory;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.validtation.FolderValidator;
import com.belnonex.evmelix.tracking.TrackingEvent;
import com.belnonex.evmelix.tracking.TrackingPage;
import com.belnonex.evmelix.tracking.interfaces.EventTracker;
import com.belnonex.evmelix.upload.UploadExceptionTransformation_Factory;
import com.belnonex.evmelix.views.backup.launch_dialog.BackupDialog;
import com.belnonex.evmelix.views.breadcrumbs.BreadcrumbsViewStyleProvider;
import com.belnonex.evmelix.views.entity_view.entity_item_view.factory.grid.GridComponentsFactory;
import com.belnonex.evmelix.views.navigationpanel.tracking.NavigationPanelViewEventTrackerImpl;
import com.belnonex.evmelix.views.navigationpanel.tracking.NavigationPanelViewEventTrackerImpl_Factory;
import com.belnonex.evmelix.views.search.SearchHistoryModelImpl_Factory;
import com.belnonex.evmelix.views.search.repository.SearchHistoryRepositoryImpl_Factory;
import com.dorrero.develop.scanbotlibrary.repository.BitmapFileRepository;
import com.dorrero.develop.scanbotlibrary.repository.BitmapRepository;
import dagger.internal.DoubleCheck;

import java.util.List;

import javax.inject.Provider;

/**
 * Application-wide object graph. Each field holds a Provider for one binding, and the providers
 * are chained so that calling get() on one resolves its dependencies through the others. Providers
 * wrapped in DoubleCheck return one shared instance for the life of this component. Unwrapped
 * factories build a fresh object on every get().
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<AutomaticBackupServiceCallbackImpl> automaticBackupServiceCallbackImplProvider;

  private Provider<BackupExceptionMessageFactoryImpl> backupExceptionMessageFactoryImplProvider;

  private Provider<BackupRemindCallbackImpl> backupRemindCallbackImplProvider;

  private Provider<BackupRemindScheduler> backupRemindSchedulerProvider;

  private Provider<CachedFolderThumbnailsProvider> cachedFolderThumbnailsProvider;

  private Provider<CameraUploadActivationController> cameraUploadActivationControllerProvider;

  /**
   * This field has no type parameter, so get() returns Object and callers must cast the result. It
   * is typed this way because it is handed straight into DoubleCheck below and never read through
   * a narrower type here.
   */
  private Provider cameraUploadInterstitialModelProvider;

  private Provider<CameraUploadUtils> cameraUploadUtilsProvider;

  private Provider<EncryptionManager> encryptionManagerProvider;

  private Provider<FileCacheStructureFactory> fileCacheStructureFactoryProvider;

  private Provider<FolderValidator> folderValidatorProvider;

  private Provider<GridComponentsFactory> getDefaultGridComponentsFactoryProvider;

  private Provider<EvmeLixWorkerFactory> evmeLixWorkerFactoryProvider;

  private Provider<MemoryStateInfo> memoryStateInfoProvider;

  private Provider<MessageBuilderWrapperImpl> messageBuilderWrapperImplProvider;

  private Provider<NavigationPanelViewEventTrackerImpl> navigationPanelViewEventTrackerImplProvider;

  private Provider<OnCleanRam> onCleanRamProvider;

  private Provider<OnDeleteFolders> onDeleteFoldersProvider;

  private Provider<OnLoadFolders> onLoadFoldersProvider;

  private Provider<OnPickAndSaveFolder> onPickAndSaveFolderProvider;

  private Provider<OnPickFromInitialFolder> onPickFromInitialFolderProvider;

  private Provider<OnSaveFolders> onSaveFoldersProvider;

  private Provider<OnSavePickedFolder> onSavePickedFolderProvider;

  private Provider<OnValidateFolders> onValidateFoldersProvider;

  private Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider;

  private Provider<AccessTokenGatewayFactory<TokenEntity>> provideAccessTokenGatewayFactoryProvider;

  private Provider<ApiClientWrapperParameters> provideApiClientWrapperParametersProvider;

  private Provider<AuthParams> provideAuthParamsProvider;

  private Provider<AuthorizationSettings> provideAuthorizationSettingsProvider;

  private Provider<AutoUploadRepository> provideAutoUploadRepositoryProvider;

  private Provider<AutomaticBackupServiceCallback> provideAutomaticBackupServiceCallbackProvider;

  private Provider<Availability> provideBackupAvailabilityProvider;

  private Provider<BackupDateProvider> provideBackupDateProvider;

  private Provider<BackupDialog.Model> provideBackupDialogModelProvider;

  private Provider<BackupExceptionMessageFactory> provideBackupExceptionMessageFactoryProvider;

  private Provider<BackupRemindCallback> provideBackupRemindCallbackProvider;

  private Provider<BitmapFileRepository> provideBitmapFileRepositoryProvider;

  private Provider<BitmapRepository> provideBitmapRepositoryProvider;

  private Provider<BreadcrumbsViewStyleProvider> provideBreadcrumbsViewStyleProvider;

  private Provider<Cache> provideCacheProvider;

  private Provider<Context> provideContextProvider;

  private Provider<DisplayNotificationActionFactory> provideDisplayNotificationActionFactoryProvider;

  private Provider<RxAvailability> provideEncryptionRxAvailabilityProvider;

  private Provider<EntityViewDecorator> provideEntityViewDecoratorProvider;

  private Provider<EntityViewDisplayParamsRepository> provideEntityViewDisplayParamsRepositoryProvider3;

  private Provider<EventTracker<TrackingPage, TrackingEvent>> provideEventTrackerProvider;

  private Provider<FileObserverServiceManager> provideFileObserverServiceManagerProvider;

  private Provider<FolderIndexRepository> provideFolderIndexRepositoryProvider;

  private Provider<GridModeConfig> provideGridModeConfigProvider;

  private Provider<EvmelixPathProvider> provideEvmeLixPathProvider;

  private Provider<ApiClientWrapper> provideEvmelixAuthorizationApiClientWrapperProvider;

  private Provider<ImageLoader> provideImageLoaderProvider;

  private Provider<ImageLoaderOptions> provideListImageOptionsProvider;

  private Provider<EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>>> provideLocalFilesScreenEntityViewComponentBuilderProvider;

  private Provider<NavigationViewFactory> provideLocalFilesScreenNavigationViewFactoryProvider;

  private Provider<ImageLoaderCache> provideLocalImagesCacheImageLoaderCacheProvider;

  private Provider<LocalizedErrorMessageFactory> provideLocalizedErrorMessageFactoryProvider;

  private Provider<Logger> provideLoggerProvider;

  /**
   * Wires one batch of bindings. Every factory's create() stores the provider references it is
   * given at that moment. A field that is still null when passed in stays null inside that
   * factory, and the failure only shows up as a NullPointerException on the first get(), not here.
   * So every field read in this method must already be assigned before this method runs or by an
   * earlier statement in it, and moving a statement above one of its inputs breaks the graph
   * silently. The module parameters are only passed through to the module factories.
   * applicationParam is not read in this batch.
   */
  private void initialize4(
      ApplicationModule applicationModule,    AnalitycsModule analitycsModule,    AuthorizationModule authorizationModule,    BackupModule backupModule,    ChromecastModule chromecastModule,    ClipboardModule clipboardModule,    DatabaseModule databaseModule,    EncryptionModule encryptionModule,    EventTrackingModule eventTrackingModule,    UserInfoModule userInfoModule,    FavoritesModule favoritesModule,    ImportFilesModule importFilesModule,    LocalFilesModule localFilesModule,    MigrationModule migrationModule,    NavigationPanelModule navigationPanelModule,    NavigationViewModule navigationViewModule,    NetworkingModule networkingModule,    NotificationsModule notificationsModule,    PdfViewerModule pdfViewerModule,    PictureViewerModule pictureViewerModule,    PlayerModule playerModule,    GalleroModule galleroModule,    ShareLinkModule shareLinkModule,    StartScreenModule startScreenModule,    ThumbnailsModule thumbnailsModule,    UploadModule uploadModule,    UtilsModule utilsModule,    WelcomeScreenModule welcomeScreenModule,    SearchModule searchModule,    SettingsModule settingsModule,    MessageModule messageModule,    LoginScreenModule loginScreenModule,    PasswordProtectionModule passwordProtectionModule,    TeamFolderModule teamFolderModule,    RemoteFilesScreenModule remoteFilesScreenModule,    PublicFilesScreenModule publicFilesScreenModule,    ViewModule viewModule,    ReviewModule reviewModule,    ActivityScreenNavigationModule activityScreenNavigationModule,    CacheModule cacheModule,    GridModule gridModule,    Application applicationParam) {
    // Assigned first because the OCR, image-save and controller components below, and the upload
    // provider further down, all capture this field. Left unscoped, so each get() asks the module
    // for a new upload factory built from uploadFactoryImplProvider.
    this.provideUploadFactoryProvider =
        UploadModule_ProvideUploadFactoryFactory.create(uploadModule, this.uploadFactoryImplProvider);
    // Scoped with DoubleCheck, so the OCR component is created once, on first get(), and then
    // shared. It captures provideUploadFactoryProvider, which is why that field must be set on the
    // line above.
    this.provideGalleroOcrComponentProvider =
        DoubleCheck.provider(
            GalleroModule_ProvideGalleroOcrComponentFactory.create(
                galleroModule,
                this.provideGalleroSDKProvider,
                this.provideBitmapFileRepositoryProvider,
                this.provideUploadFactoryProvider));
    // Unscoped and must come before the repository facade at 320, which captures it. It wraps
    // provideBitmapFileRepositoryProvider, which must already be set.
    this.provideBitmapRepositoryProvider =
        GalleroModule_ProvideBitmapRepositoryFactory.create(
            galleroModule, this.provideBitmapFileRepositoryProvider);
    // Must be assigned before both the repository facade (320) and the gallery component (576),
    // which capture it.
    this.providePictureRepositoryProvider =
        DoubleCheck.provider(GalleroModule_ProvidePictureRepositoryFactory.create(galleroModule));
    // Single shared facade over the bitmap and picture repositories. The camera, crop, gallery and
    // image-save components all capture this field, so it has to be assigned before 327, 564, 570
    // and 576.
    this.provideGalleroRepositoryFacadeProvider =
        DoubleCheck.provider(
            GalleroModule_ProvideGalleroRepositoryFacadeFactory.create(
                galleroModule,
                this.provideGalleroSDKProvider,
                this.provideBitmapRepositoryProvider,
                this.providePictureRepositoryProvider));
    // Relies on 306 and 320 having run. Both the facade and the upload factory captured here are
    // shared by the controller below.
    this.provideGalleroImageSaveComponentProvider =
        DoubleCheck.provider(
            GalleroModule_ProvideGalleroImageSaveComponentFactory.create(
                galleroModule,
                this.provideContextProvider,
                this.provideGalleroRepositoryFacadeProvider,
                this.provideUploadFactoryProvider));
    // Must precede the controller at 341, which captures it.
    this.provideGalleroRepositoryComponentProvider =
        DoubleCheck.provider(
            GalleroModule_ProvideGalleroRepositoryComponentFactory.create(
                galleroModule, this.provideBitmapFileRepositoryProvider));
    // Must precede the controller at 341, which captures it.
    this.provideGalleroUploadTargetProvider =
        DoubleCheck.provider(
            GalleroModule_ProvideGalleroUploadTargetProviderFactory.create(galleroModule));
    // The controller captures seven providers. The OCR, image-save, repository and upload-target
    // providers are assigned just above, and the rest must already be set. Because it is scoped,
    // the objects it receives are fixed when it is first built, so later changes to those fields
    // do not reach an instance that already exists.
    this.provideGalleroControllerProvider =
        DoubleCheck.provider(
            GalleroModule_ProvideGalleroControllerFactory.create(
                galleroModule,
                this.provideGalleroOcrComponentProvider,
                this.provideGalleroImageSaveComponentProvider,
                this.provideGalleroRepositoryComponentProvider,
                this.provideSnackBarMessageBuilderFactoryProvider,
                this.provideGalleroUploadTargetProvider,
                this.provideRemoteTargetOperationsParamsRepositoryProvider,
                this.provideUploadFactoryProvider));
    // Captures provideImageLoaderProvider, quickTourCachedThumbnailsProvider and
    // cachedFolderThumbnailsProvider, which must all be non-null by now. It has to be assigned
    // before onCleanRamProvider at 360.
    this.rAMemoryCleanerProvider =
        DoubleCheck.provider(
            RAMemoryCleaner_Factory.create(
                this.provideImageLoaderProvider,
                this.quickTourCachedThumbnailsProvider,
                this.cachedFolderThumbnailsProvider));
    // Must precede 360, which captures it together with the cleaner.
    this.memoryStateInfoProvider =
        DoubleCheck.provider(MemoryStateInfo_Factory.create(this.provideContextProvider));
    // Depends on both 352 and 358. Swapping this line above either of them leaves a null inside
    // the factory.
    this.onCleanRamProvider =
        DoubleCheck.provider(
            OnCleanRam_Factory.create(this.rAMemoryCleanerProvider, this.memoryStateInfoProvider));
    this.provideGalleroLicenseAvailabilityProvider =
        DoubleCheck.provider(
            GalleroModule_ProvideGalleroLicenseAvailabilityFactory.create(
                galleroModule, this.provideGalleroSDKProvider));
    // Unscoped, so every get() builds a new tracker around whatever provideEventTrackerProvider
    // returns.
    this.provideRemoteFilesScreenDeleteFilesEventTrackerProvider =
        EventTrackingModule_ProvideRemoteFilesScreenDeleteFilesEventTrackerFactory.create(
            eventTrackingModule, this.provideEventTrackerProvider);
    this.provideGalleroFeatureAvailabilityProvider =
        GalleroModule_ProvideGalleroFeatureAvailabilityFactory.create(galleroModule);
    // Reuses provideUploadFactoryProvider from 306. Being unscoped, each get() asks that provider
    // again.
    this.provideUploadProvider =
        UploadModule_ProvideUploadFactory.create(uploadModule, this.provideUploadFactoryProvider);
    // Must come before 377, which captures it.
    this.provideLocalizedErrorMessageFactoryProvider =
        MessageModule_ProvideLocalizedErrorMessageFactoryFactory.create(
            messageModule, this.provideContextProvider);
    // Needs both the context provider and the localized error message factory from 374.
    this.uploadExceptionTransformationProvider =
        UploadExceptionTransformation_Factory.create(
            this.provideContextProvider, this.provideLocalizedErrorMessageFactoryProvider);
    this.provideUploadHistoryDatabaseSchedulerProvider2 =
        DoubleCheck.provider(
            UploadModule_ProvideUploadHistoryDatabaseSchedulerFactory.create(uploadModule));
    // Start of a dependency chain for the auto-upload folder use cases. Each step captures the
    // provider assigned before it: delete, then validate, then load, then the pick and save steps,
    // then pick-and-save, then the interstitial model at 405. These lines must keep this order.
    this.onDeleteFoldersProvider =
        OnDeleteFolders_Factory.create(this.provideAutoUploadRepositoryProvider);
    // Captures onDeleteFoldersProvider from 383, so folder validation can depend on folder
    // deletion.
    this.onValidateFoldersProvider =
        OnValidateFolders_Factory.create(this.folderValidatorProvider, this.onDeleteFoldersProvider);
    // Captures onValidateFoldersProvider from 385.
    this.onLoadFoldersProvider =
        OnLoadFolders_Factory.create(
            this.provideAutoUploadRepositoryProvider, this.onValidateFoldersProvider);
    // Captures onLoadFoldersProvider from 387.
    this.onPickFromInitialFolderProvider =
        OnPickFromInitialFolder_Factory.create(this.onLoadFoldersProvider);
    // Also built on onLoadFoldersProvider. Unscoped, so each get() gets its own load-folders
    // instance.
    this.onSavePickedFolderProvider =
        OnSavePickedFolder_Factory.create(this.onLoadFoldersProvider);
    // Independent of the chain above apart from the shared auto-upload repository, but it must
    // precede 399.
    this.onSaveFoldersProvider =
        OnSaveFolders_Factory.create(
            this.provideAutoUploadRepositoryProvider,
            this.provideSnackBarMessageBuilderFactoryProvider,
            this.provideContextProvider);
    // Combines 390, 392 and 394 with provideTryCatchExceptionHandlerProvider, which must already
    // be set.
    this.onPickAndSaveFolderProvider =
        OnPickAndSaveFolder_Factory.create(
            this.onPickFromInitialFolderProvider,
            this.onSavePickedFolderProvider,
            this.onSaveFoldersProvider,
            this.provideTryCatchExceptionHandlerProvider);
    // Scoped, so the single interstitial model holds the one pick-and-save instance created on its
    // first get(). This is the last link of the chain started at 383.
    this.cameraUploadInterstitialModelProvider =
        DoubleCheck.provider(
            CameraUploadInterstitialModel_Factory.create(
                this.provideContextProvider,
                this.cameraUploadActivationControllerProvider,
                this.provideAutoUploadRepositoryProvider,
                this.cameraUploadUtilsProvider,
                this.preferenceSettingsManagerProvider,
                this.onPickAndSaveFolderProvider));
    this.provideLocalFilesScreenNavigationViewFactoryProvider =
        DoubleCheck.provider(
            NavigationViewModule_ProvideLocalFilesScreenNavigationViewFactoryFactory.create(
                navigationViewModule, this.provideContextProvider));
    // Scoped image-loader cache for local images. It captures the same provideImageLoaderProvider
    // as the RAM cleaner at 352.
    this.provideLocalImagesCacheImageLoaderCacheProvider =
        DoubleCheck.provider(
            LocalFilesModule_ProvideLocalImagesCacheImageLoaderCacheFactory.create(
                localFilesModule, this.provideImageLoaderProvider));
    // Captures nine providers. Several of them, such as the decorator, list image options, grid
    // factory, grid config, sort view factory and display params repository, are not assigned in
    // this method and must already be set.
    this.provideLocalFilesScreenEntityViewComponentBuilderProvider =
        DoubleCheck.provider(
            LocalFilesModule_ProvideLocalFilesScreenEntityViewComponentBuilderFactory.create(
                localFilesModule,
                this.provideEntityViewDecoratorProvider,
                this.provideImageLoaderProvider,
                this.provideListImageOptionsProvider,
                this.getDefaultGridComponentsFactoryProvider,
                this.provideGridModeConfigProvider,
                this.provideSortViewFactoryProvider,
                this.provideContextProvider,
                this.provideSnackBarMessageBuilderFactoryProvider,
                this.provideEntityViewDisplayParamsRepositoryProvider3));
    this.provideUploadSchedulerSchedulerProvider =
        DoubleCheck.provider(
            UploadModule_ProvideUploadSchedulerSchedulerFactory.create(uploadModule));
    this.provideQuickTourItemThumbnailSizeProvider =
        DoubleCheck.provider(
            ThumbnailsModule_ProvideQuickTourItemThumbnailSizeFactory.create(
                thumbnailsModule, this.provideContextProvider));
    this.provideNotificationManagerProvider =
        DoubleCheck.provider(
            NotificationsModule_ProvideNotificationManagerFactory.create(
                notificationsModule, this.provideContextProvider));
    // Captures providePathProvider, which must be assigned before this line.
    this.provideFolderIndexRepositoryProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideFolderIndexRepositoryFactory.create(
                applicationModule, this.providePathProvider));
    // Unscoped, so a new license API client wrapper is made on each get(). The scoped loader below
    // calls get() only when it is first built.
    this.provideGalleroLicenseApiClientWrapperProvider =
        NetworkingModule_ProvideGalleroLicenseApiClientWrapperFactory.create(
            networkingModule, this.provideLoggingLevelProvider);
    // Captures the license client from 450 plus the network observer, encryptor and logger
    // providers, which must already be set.
    this.provideGalleroLicenseLoaderProvider =
        DoubleCheck.provider(
            GalleroModule_ProvideGalleroLicenseLoaderFactory.create(
                galleroModule,
                this.provideContextProvider,
                this.provideGalleroLicenseApiClientWrapperProvider,
                this.provideNetworkStateChangeObserverProvider,
                this.provideSecureEncryptorProvider,
                this.provideLoggerProvider));
    // Has no dependencies, so its position in this method does not matter.
    this.evmeLixWorkerFactoryProvider =
        DoubleCheck.provider(EvmeLixWorkerFactory_Factory.create());
    // Backup error messages: the implementation is bound at 464, exposed through the module at
    // 466, then consumed by the automatic backup callback at 469. Keep this order.
    this.backupExceptionMessageFactoryImplProvider =
        BackupExceptionMessageFactoryImpl_Factory.create(this.provideContextProvider);
    this.provideBackupExceptionMessageFactoryProvider =
        BackupModule_ProvideBackupExceptionMessageFactoryFactory.create(
            backupModule, this.backupExceptionMessageFactoryImplProvider);
    // Captures provideDisplayNotificationActionFactoryProvider, which must already be set.
    this.automaticBackupServiceCallbackImplProvider =
        AutomaticBackupServiceCallbackImpl_Factory.create(
            this.provideContextProvider,
            this.provideDisplayNotificationActionFactoryProvider,
            this.provideBackupExceptionMessageFactoryProvider);
    // The module binding is scoped, while the Impl provider beneath it is not. Only the first
    // get() here builds an Impl, and that one is reused afterwards.
    this.provideAutomaticBackupServiceCallbackProvider =
        DoubleCheck.provider(
            BackupModule_ProvideAutomaticBackupServiceCallbackFactory.create(
                backupModule, this.automaticBackupServiceCallbackImplProvider));
    // Same pattern as 469–474: an unscoped implementation provider wrapped by a scoped module
    // binding at 481.
    this.backupRemindCallbackImplProvider =
        BackupRemindCallbackImpl_Factory.create(
            this.provideContextProvider, this.provideDisplayNotificationActionFactoryProvider);
    this.provideBackupRemindCallbackProvider =
        DoubleCheck.provider(
            BackupModule_ProvideBackupRemindCallbackFactory.create(
                backupModule, this.backupRemindCallbackImplProvider));
    // Captures preferenceSettingsManagerProvider, which must already be set. The same field is
    // reused at 542 and 582.
    this.provideBackupDateProvider =
        DoubleCheck.provider(
            BackupModule_ProvideBackupDateProviderFactory.create(
                backupModule, this.preferenceSettingsManagerProvider));
    this.provideFileObserverServiceManagerProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideFileObserverServiceManagerFactory.create(
                applicationModule, this.provideContextProvider));
    // Both the login parameters (493) and the auth params (499) capture
    // provideAuthorizationSettingsProvider, so that field must be set before either.
    this.provideLoginParametersProvider =
        DoubleCheck.provider(
            LoginScreenModule_ProvideLoginParametersProviderFactory.create(
                loginScreenModule,
                this.provideContextProvider,
                this.provideAuthorizationSettingsProvider));
    this.provideAuthParamsProvider =
        DoubleCheck.provider(
            AuthorizationModule_ProvideAuthParamsFactory.create(
                authorizationModule,
                this.provideContextProvider,
                this.provideAuthorizationSettingsProvider));
    // Captures the API client parameters and the authorization API client wrapper, which must be
    // assigned earlier.
    this.provideAccessTokenGatewayFactoryProvider =
        DoubleCheck.provider(
            AuthorizationModule_ProvideAccessTokenGatewayFactoryFactory.create(
                authorizationModule,
                this.provideContextProvider,
                this.provideAuthorizationSettingsProvider,
                this.provideApiClientWrapperParametersProvider,
                this.provideEvmelixAuthorizationApiClientWrapperProvider));
    this.provideRegistrationSettingsProvider =
        DoubleCheck.provider(
            AuthorizationModule_ProvideRegistrationSettingsFactory.create(
                authorizationModule, this.provideContextProvider));
    // Must precede 519, which captures it.
    this.navigationPanelViewEventTrackerImplProvider =
        NavigationPanelViewEventTrackerImpl_Factory.create(this.provideEventTrackerProvider);
    this.provideNavigationPanelViewEventTrackerProvider =
        NavigationPanelModule_ProvideNavigationPanelViewEventTrackerFactory.create(
            navigationPanelModule, this.navigationPanelViewEventTrackerImplProvider);
    this.provideBreadcrumbsViewStyleProvider =
        ViewModule_ProvideBreadcrumbsViewStyleProviderFactory.create(viewModule);
    this.provideBackupDialogModelProvider =
        BackupModule_ProvideBackupDialogModelFactory.create(backupModule);
    this.backupRemindSchedulerProvider =
        BackupRemindScheduler_Factory.create(this.provideContextProvider);
    this.provideMainScreenNavigationViewFactoryProvider =
        DoubleCheck.provider(
            NavigationViewModule_ProvideMainScreenNavigationViewFactoryFactory.create(
                navigationViewModule, this.provideContextProvider));
    // Must precede 534, which captures it.
    this.messageBuilderWrapperImplProvider =
        MessageBuilderWrapperImpl_Factory.create(this.provideSnackBarMessageBuilderFactoryProvider);
    this.provideMessageBuilderWrapperProvider =
        MessageModule_ProvideMessageBuilderWrapperFactory.create(
            messageModule, this.messageBuilderWrapperImplProvider);
    this.provideBackupAvailabilityProvider =
        BackupModule_ProvideBackupAvailabilityFactory.create(backupModule);
    // Reads the fields without the this. prefix, which refers to the same instance fields.
    // fileCacheStructureFactoryProvider and provideRemoteFileInfoRepositoryProvider must already
    // be set.
    this.userRootFolderDatabaseManagerProvider =
        UserRootFolderDatabaseManager_Factory.create(
            fileCacheStructureFactoryProvider, provideRemoteFileInfoRepositoryProvider);
    // Scoped migration object. It captures the encryption availability, encryption manager and
    // preference settings providers, all of which must be non-null here.
    this.x64BitMigrationProvider =
        DoubleCheck.provider(
            X64BitMigration_Factory.create(
                provideEncryptionRxAvailabilityProvider,
                encryptionManagerProvider,
                preferenceSettingsManagerProvider));
    this.providePdfViewerInitializerProvider =
        DoubleCheck.provider(PdfViewerModule_ProvidePdfViewerInitializerFactory.create(pdfViewerModule));
    // Captures provideLoggerProvider, which must already be set.
    this.provideNavigationPathModelProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideNavigationPathModelFactory.create(
                applicationModule, this.provideLoggerProvider));
    // Unscoped wrapper around settingsViewModelProvider, which must be assigned earlier.
    this.provideSettingsViewModelProvider =
        SettingsModule_ProvideSettingsViewModelProviderFactory.create(
            settingsModule, this.settingsViewModelProvider);
    this.providePdfViewerProvider =
        DoubleCheck.provider(PdfViewerModule_ProvidePdfViewerFactory.create(pdfViewerModule));
    this.providePdfViewerPredicateProvider =
        DoubleCheck.provider(PdfViewerModule_ProvidePdfViewerPredicateFactory.create(pdfViewerModule));
    // Scoped, so a single player Cache object is shared for the life of this component. It
    // captures provideEvmeLixPathProvider, which must be set.
    this.provideCacheProvider =
        DoubleCheck.provider(
            PlayerModule_ProvideCacheFactory.create(playerModule, this.provideEvmeLixPathProvider));
    // The camera (564), crop (570) and gallery (576) components depend on the facade from 320. The
    // gallery component also depends on the picture repository from 318.
    this.provideGalleroCameraComponentProvider =
        DoubleCheck.provider(
            GalleroModule_ProvideGalleroCameraComponentFactory.create(
                galleroModule,
                this.provideGalleroSDKProvider,
                this.provideGalleroRepositoryFacadeProvider));
    this.provideGalleroCropComponentProvider =
        DoubleCheck.provider(
            GalleroModule_ProvideGalleroCropComponentFactory.create(
                galleroModule,
                this.provideGalleroSDKProvider,
                this.provideGalleroRepositoryFacadeProvider));
    this.provideGalleroGalleryComponentProvider =
        DoubleCheck.provider(
            GalleroModule_ProvideGalleroGalleryComponentFactory.create(
                galleroModule,
                this.providePictureRepositoryProvider,
                this.provideGalleroRepositoryFacadeProvider));
    // Search history: repository Impl (582), then the module binding (584), then the model Impl
    // (587), then the scoped model (589). Each step captures the one before, so keep this order.
    this.searchHistoryRepositoryImplProvider =
        SearchHistoryRepositoryImpl_Factory.create(this.preferenceSettingsManagerProvider);
    this.provideSearchHistoryRepositoryProvider =
        SearchModule_ProvideSearchHistoryRepositoryFactory.create(
            searchModule, this.searchHistoryRepositoryImplProvider);
    this.searchHistoryModelImplProvider =
        SearchHistoryModelImpl_Factory.create(this.provideSearchHistoryRepositoryProvider);
    // Scoped, so every caller shares one search history model. The repository beneath it is
    // unscoped but is only requested when that model is first built.
    this.provideSearchHistoryModelProvider =
        DoubleCheck.provider(
            SearchModule_ProvideSearchHistoryModelFactory.create(
                searchModule, this.searchHistoryModelImplProvider));
  }
}
