package com.belnonex.evmelix.dependency_injection.components;

import android.app.Application;
import android.content.Context;
import com.belnonex.evmelix.api.bll.encrypting.EncryptedAndCachedGetThumbnailGatewayFactory;
import com.belnonex.evmelix.api.bll.encrypting.EncryptedCreateDirectoryGatewayFactory;
import com.belnonex.evmelix.api.bll.encrypting.EncryptedCreateDirectoryGatewayFactory_Impl;
import com.belnonex.evmelix.api.bll.encrypting.EncryptedCreateDirectoryGateway_Factory;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.auth.AuthorizationSettings;
import com.belnonex.evmelix.bll.DefaultUploadJobFactory;
import com.belnonex.evmelix.bll.DefaultUploadJobFactory_Factory;
import com.belnonex.evmelix.bll.FileProcessing;
import com.belnonex.evmelix.bll.FileProcessing_Factory;
import com.belnonex.evmelix.bll.cached_file_provider.CachedFileProvider;
import com.belnonex.evmelix.bll.clipboard.ClipboardProcessingPredicate;
import com.belnonex.evmelix.bll.clipboard.CurrentlyProcessingClipboardFilesRepository;
import com.belnonex.evmelix.bll.override_file_predicate.RemoteFileOverridePredicate_Factory;
import com.belnonex.evmelix.bll.upload_factory.UploadFactoryImpl_Factory;
import com.belnonex.evmelix.cache.CacheSizeCalculator;
import com.belnonex.evmelix.chromecast.ChromecastModel;
import com.belnonex.evmelix.chromecast.ChromecastVideoModel;
import com.belnonex.evmelix.core.api.bll.share.create_directory.CreateShareGatewayFactory;
import com.belnonex.evmelix.core.api.bll.sharelink.create.CreateShareLinkGatewayFactory;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.biometric.BiometricSDK;
import com.belnonex.evmelix.core.interfaces.actions.Transformation;
import com.belnonex.evmelix.core.manager.interfaces.CacheManager;
import com.belnonex.evmelix.core.manager.interfaces.ICachedRemoteFileMgr;
import com.belnonex.evmelix.dal.decor.FileInfoDecorator;
import com.belnonex.evmelix.dependency_injection.factories.FavoriteFilesViewAssistedFactory;
import com.belnonex.evmelix.dependency_injection.factories.FavoriteFilesViewAssistedFactory_Impl;
import com.belnonex.evmelix.dependency_injection.factories.SharedFilesViewAssistedFactory_Impl;
import com.belnonex.evmelix.dependency_injection.modules.AnalitycsModule;
import com.belnonex.evmelix.dependency_injection.modules.ApplicationModule;
import com.belnonex.evmelix.dependency_injection.modules.ApplicationModule_ProvideCachedFileProviderFactory;
import com.belnonex.evmelix.dependency_injection.modules.ApplicationModule_ProvideDefaultExceptionTransformationFactory;
import com.belnonex.evmelix.dependency_injection.modules.ApplicationModule_ProvideEntityViewDisplayParamsRepositoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.ApplicationModule_ProvideFeaturesLoaderFactory;
import com.belnonex.evmelix.dependency_injection.modules.ApplicationModule_ProvideImageLoaderFactory;
import com.belnonex.evmelix.dependency_injection.modules.ApplicationModule_ProvideMetaGatewayLoaderFactory;
import com.belnonex.evmelix.dependency_injection.modules.ApplicationModule_ProvidePreferenceEntityViewDisplayParamsProviderFactory;
import com.belnonex.evmelix.dependency_injection.modules.ApplicationModule_ProvideQuickTourLoadingEventBusFactory;
import com.belnonex.evmelix.dependency_injection.modules.ApplicationModule_ProvideTempDirectoryCleanerFactory;
import com.belnonex.evmelix.dependency_injection.modules.AuthorizationModule;
import com.belnonex.evmelix.dependency_injection.modules.AuthorizationModule_ProvideOAuthPreferenceManagerFactory;
import com.belnonex.evmelix.dependency_injection.modules.BackupModule;
import com.belnonex.evmelix.dependency_injection.modules.CacheModule;
import com.belnonex.evmelix.dependency_injection.modules.CacheModule_ProvideAutoUploadQuantityFactory;
import com.belnonex.evmelix.dependency_injection.modules.ChromecastModule;
import com.belnonex.evmelix.dependency_injection.modules.ChromecastModule_ProvideChromecastVideoModelFactory;
import com.belnonex.evmelix.dependency_injection.modules.ClipboardModule;
import com.belnonex.evmelix.dependency_injection.modules.ClipboardModule_ProvideClipboardProcessingPredicateFactory;
import com.belnonex.evmelix.dependency_injection.modules.DatabaseModule;
import com.belnonex.evmelix.dependency_injection.modules.EncryptionModule;
import com.belnonex.evmelix.dependency_injection.modules.EventTrackingModule;
import com.belnonex.evmelix.dependency_injection.modules.FavoritesModule;
import com.belnonex.evmelix.dependency_injection.modules.FavoritesModule_ProvideEntityViewComponentBuilderFactory;
import com.belnonex.evmelix.dependency_injection.modules.FavoritesModule_ProvideEntityViewDisplayParamsRepositoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.GridModule;
import com.belnonex.evmelix.dependency_injection.modules.GridModule_GetDefaultGridComponentsFactoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.GridModule_GetRootPublicFilesGridComponentsFactoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.ImportFilesModule;
import com.belnonex.evmelix.dependency_injection.modules.LocalFilesModule;
import com.belnonex.evmelix.dependency_injection.modules.LoginScreenModule;
import com.belnonex.evmelix.dependency_injection.modules.MessageModule;
import com.belnonex.evmelix.dependency_injection.modules.MigrationModule;
import com.belnonex.evmelix.dependency_injection.modules.NavigationPanelModule;
import com.belnonex.evmelix.dependency_injection.modules.NavigationViewModule;
import com.belnonex.evmelix.dependency_injection.modules.NavigationViewModule_ProvidePublicFilesTabNavigationViewFactoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.NavigationViewModule_ProvideRemoteFilesTabNavigationViewFactoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.NavigationViewModule_ProvideSearchFilesTabNavigationViewFactoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.NetworkingModule;
import com.belnonex.evmelix.dependency_injection.modules.NetworkingModule_ProvideDefaultWithoutRetryApiClientWrapperFactory;
import com.belnonex.evmelix.dependency_injection.modules.NotificationsModule;
import com.belnonex.evmelix.dependency_injection.modules.PasswordProtectionModule;
import com.belnonex.evmelix.dependency_injection.modules.PasswordProtectionModule_ProvideBiometricSDKFactory;
import com.belnonex.evmelix.dependency_injection.modules.PasswordProtectionModule_ProvidePasswordProtectionControllerFactory;
import com.belnonex.evmelix.dependency_injection.modules.PdfViewerModule;
import com.belnonex.evmelix.dependency_injection.modules.PdfViewerModule_ProvideLockManagerFactory;
import com.belnonex.evmelix.dependency_injection.modules.PdfViewerModule_ProvideUploadEditedPdfFileModelFactory;
import com.belnonex.evmelix.dependency_injection.modules.PictureViewerModule;
import com.belnonex.evmelix.dependency_injection.modules.PlayerModule;
import com.belnonex.evmelix.dependency_injection.modules.PlayerModule_ProvideMultiplePlayerModelFactory;
import com.belnonex.evmelix.dependency_injection.modules.PublicFilesScreenModule;
import com.belnonex.evmelix.dependency_injection.modules.PublicFilesScreenModule_ProvideDefaultPublicFilesScreenEntityViewComponentBuilderFactory;
import com.belnonex.evmelix.dependency_injection.modules.PublicFilesScreenModule_ProvideDefaultRootPublicFilesScreenEntityViewComponentBuilderFactory;
import com.belnonex.evmelix.dependency_injection.modules.PublicFilesScreenModule_ProvidePagedPublicFilesScreenEntityViewComponentBuilderFactory;
import com.belnonex.evmelix.dependency_injection.modules.PublicFilesScreenModule_ProvidePagedRootPublicFilesScreenEntityViewComponentBuilderFactory;
import com.belnonex.evmelix.dependency_injection.modules.RemoteFilesScreenModule;
import com.belnonex.evmelix.dependency_injection.modules.RemoteFilesScreenModule_ProvideDefaultRemoteFilesScreenEntityViewComponentBuilderFactory;
import com.belnonex.evmelix.dependency_injection.modules.RemoteFilesScreenModule_ProvideDefaultRemotePickerPublicFilesScreenEntityViewComponentBuilderFactory;
import com.belnonex.evmelix.dependency_injection.modules.RemoteFilesScreenModule_ProvideDefaultRemotePickerScreenEntityViewComponentBuilderFactory;
import com.belnonex.evmelix.dependency_injection.modules.RemoteFilesScreenModule_ProvidePagedRemoteFilesScreenEntityViewComponentBuilderFactory;
import com.belnonex.evmelix.dependency_injection.modules.RemoteFilesScreenModule_ProvidePagedRemotePickerPublicFilesScreenEntityViewComponentBuilderFactory;
import com.belnonex.evmelix.dependency_injection.modules.RemoteFilesScreenModule_ProvidePagedRemotePickerScreenEntityViewComponentBuilderFactory;
import com.belnonex.evmelix.dependency_injection.modules.ReviewModule;
import com.belnonex.evmelix.dependency_injection.modules.ReviewModule_ProvideUserReviewFactory;
import com.belnonex.evmelix.dependency_injection.modules.GalleroModule;
import com.belnonex.evmelix.dependency_injection.modules.GalleroModule_ProvideBitmapFileRepositoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.GalleroModule_ProvideFileRemoverFactory;
import com.belnonex.evmelix.dependency_injection.modules.GalleroModule_ProvideGalleroSDKProviderFactory;
import com.belnonex.evmelix.dependency_injection.modules.SearchModule;
import com.belnonex.evmelix.dependency_injection.modules.SearchModule_ProvideSearchFilesScreenEntityViewComponentBuilderFactory;
import com.belnonex.evmelix.dependency_injection.modules.SearchModule_ProvideSearchRepositoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.SettingsModule;
import com.belnonex.evmelix.dependency_injection.modules.SettingsModule_DefaultSupportedThumbnailsFactory;
import com.belnonex.evmelix.dependency_injection.modules.ShareLinkModule;
import com.belnonex.evmelix.dependency_injection.modules.ShareLinkModule_ProvideEditShareLinkSettingsFactory;
import com.belnonex.evmelix.dependency_injection.modules.ShareLinkModule_ProvideEntityViewComponentBuilderFactory;
import com.belnonex.evmelix.dependency_injection.modules.ShareLinkModule_ProvideEntityViewDisplayParamsRepositoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.ShareLinkModule_ProvideGetShareGatewayFactoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.ShareLinkModule_ProvideGetShareLinkGatewayFactoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.ShareLinkModule_ProvideGetShareLinksGatewayFactoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.ShareLinkModule_ProvideGetSharesGatewayFactoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.ShareLinkModule_ProvideIShareLinksManagerFactory;
import com.belnonex.evmelix.dependency_injection.modules.StartScreenModule;
import com.belnonex.evmelix.dependency_injection.modules.TeamFolderModule;
import com.belnonex.evmelix.dependency_injection.modules.ThumbnailsModule;
import com.belnonex.evmelix.dependency_injection.modules.ThumbnailsModule_ProvideGridImageOptionsFactory;
import com.belnonex.evmelix.dependency_injection.modules.ThumbnailsModule_ProvideGridItemThumbnailSizeFactory;
import com.belnonex.evmelix.dependency_injection.modules.ThumbnailsModule_ProvideGridModeConfigFactory;
import com.belnonex.evmelix.dependency_injection.modules.ThumbnailsModule_ProvideListImageOptionsFactory;
import com.belnonex.evmelix.dependency_injection.modules.ThumbnailsModule_ProvideListItemThumbnailSizeFactory;
import com.belnonex.evmelix.dependency_injection.modules.ThumbnailsModule_ProvideLoadingThumbnailFactoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.ThumbnailsModule_ProvideRemoteFileThumbnailGatewayFactoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.UploadModule;
import com.belnonex.evmelix.dependency_injection.modules.UploadModule_ProvideCameraUploadHistoryRepositoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.UserInfoModule;
import com.belnonex.evmelix.dependency_injection.modules.UtilsModule;
import com.belnonex.evmelix.dependency_injection.modules.ViewModule;
import com.belnonex.evmelix.dependency_injection.modules.ViewModule_ProvideEntityViewDecoratorFactory;
import com.belnonex.evmelix.dependency_injection.modules.ViewModule_ProvideSortViewFactoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.WelcomeScreenModule;
import com.belnonex.evmelix.encryption.predicate.EncryptedRemoteFilePathPredicate;
import com.belnonex.evmelix.entity_view.entity_gateway.share.ShareFilesGatewayFactory_Factory;
import com.belnonex.evmelix.loading.auto_upload.AutoUploadRepository;
import com.belnonex.evmelix.loading.auto_upload_scheduler.AutomaticUploadScheduler;
import com.belnonex.evmelix.loading.auto_upload_scheduler.AutomaticUploadScheduler_Factory;
import com.belnonex.evmelix.loading.camera_upload.base.CameraUploadActivationController;
import com.belnonex.evmelix.loading.camera_upload.base.CameraUploadActivationController_Factory;
import com.belnonex.evmelix.loading.camera_upload.base.CameraUploadValidator;
import com.belnonex.evmelix.loading.camera_upload.base.CameraUploadValidator_Factory;
import com.belnonex.evmelix.loading.camera_upload.base.MobileLocalImagesUploader;
import com.belnonex.evmelix.loading.camera_upload.base.MobileLocalImagesUploader_Factory;
import com.belnonex.evmelix.loading.camera_upload.history.CameraUploadHistoryRepository;
import com.belnonex.evmelix.loading.camera_upload.migration.CameraUploadMigrationController;
import com.belnonex.evmelix.loading.camera_upload.migration.CameraUploadMigrationController_Factory;
import com.belnonex.evmelix.loading.camera_upload.migration.CameraUploadMigrationController_Factory_Impl;
import com.belnonex.evmelix.loading.camera_upload.migration.MigrationFileInfoValidator;
import com.belnonex.evmelix.loading.camera_upload.migration.MigrationFileInfoValidator_Factory;
import com.belnonex.evmelix.loading.camera_upload.predicate.FolderContainsMediaFilesPredicate;
import com.belnonex.evmelix.loading.camera_upload.predicate.FolderContainsMediaFilesPredicate_Factory;
import com.belnonex.evmelix.loading.camera_upload.preparator.RemoteFileStructure_Factory;
import com.belnonex.evmelix.loading.camera_upload.structure.UploadDirectoryCreator;
import com.belnonex.evmelix.loading.camera_upload.structure.UploadDirectoryCreator_Factory;
import com.belnonex.evmelix.loading.camera_upload.structure.UploadDirectoryCreator_Factory_Impl;
import com.belnonex.evmelix.loading.camera_upload.util.CameraUploadUtils;
import com.belnonex.evmelix.loading.camera_upload.util.InternetAvailableActionExecutor;
import com.belnonex.evmelix.loading.camera_upload.util.InternetAvailableActionExecutor_Factory;
import com.belnonex.evmelix.loading.camera_upload_interstitial.ActivityScreenNavigationModule;
import com.belnonex.evmelix.loading.camera_upload_interstitial.ActivityScreenNavigationModule_ProvideActivityScreenNavigatorFactory;
import com.belnonex.evmelix.loading.camera_upload_interstitial.ActivityScreenNavigator;
import com.belnonex.evmelix.loading.upload.BackgroundJobFactory;
import com.belnonex.evmelix.manager.EncryptionManager;
import com.belnonex.evmelix.manager.FavoritesController;
import com.belnonex.evmelix.manager.sharelink.ShareLinksManager_Factory;
import com.belnonex.evmelix.migration.camera_upload.CameraUploadMigrationCommand;
import com.belnonex.evmelix.migration.camera_upload.CameraUploadMigrationCommand_Factory;
import com.belnonex.evmelix.review.GoogleInAppUserReview_Factory;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail.FileThumbnail;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail.failed.FailedFileThumbnail;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail.failed.FailedFileThumbnail_Factory;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail.failed.FailedThumbnailSetter;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail.failed.FailedThumbnailSetter_Factory;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail.photo.PhotoFileThumbnail;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail.photo.PhotoFileThumbnail_Factory;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail.photo.PhotoThumbnailSetter;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail.photo.PhotoThumbnailSetter_Factory;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail.video.VideoFileThumbnail_Factory;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail.video.VideoThumbnailSetter_Factory;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail_provider.cached_provider.CachedFolderThumbnailsProvider;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail_provider.cached_provider.CachedFolderThumbnailsProvider_Factory;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail_provider.storage_counter.StorageCountJobManager_Factory;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail_provider.storage_counter.StorageThumbnailCounter_Factory;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail_provider.storage_provider.StorageReadJobManager_Factory;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail_provider.storage_provider.StorageThumbnailProvider_Factory;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.validtation.FolderValidator;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.validtation.FolderValidator_Factory;
import com.belnonex.evmelix.settings.presentation.view_model.SettingsViewModel_Factory;
import com.belnonex.evmelix.tracking.settings.PinProtectionSettingsEventTracker;
import com.belnonex.evmelix.tracking.settings.PinProtectionSettingsEventTracker_Factory;
import com.belnonex.evmelix.utils.PathUtils;
import com.belnonex.evmelix.views.entity_view.entity_item_view.factory.grid.GridComponentsFactory;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.cached_provider.QuickTourCleaner_Factory;
import com.belnonex.evmelix.views.entity_view.screen.favorite.FavoriteFilesViewFactory_Factory;
import com.belnonex.evmelix.views.entity_view.screen.share.ShareFilesViewFactory_Factory;
import com.dorrero.develop.scanbotlibrary.repository.BitmapFileRepository;
import dagger.internal.DoubleCheck;

import java.util.List;

import javax.inject.Provider;

/**
 * Dagger component for the whole application. Each field holds a Provider, and the initialize
 * methods wire them together. A factory's create(...) captures the provider objects passed to it
 * at that moment, so every provider must be assigned before any line that passes it on. If the
 * order is changed, a factory can capture a field that is still null and fail only when get() is
 * first called.
 */
@SuppressWarnings("unchecked")
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<AutomaticUploadScheduler> automaticUploadSchedulerProvider;

  private Provider<BackgroundJobFactory> backgroundJobFactoryProvider;

  private Provider<CacheSizeCalculator> cacheSizeCalculatorProvider;

  private Provider<CachedFolderThumbnailsProvider> cachedFolderThumbnailsProvider;

  private Provider<CameraUploadActivationController> cameraUploadActivationControllerProvider;

  private Provider<CameraUploadMigrationCommand> cameraUploadMigrationCommandProvider;

  /**
   * This is kept as the concrete generated factory rather than a Provider because the assisted
   * factory at line 418 needs that exact type to build CameraUploadMigrationController.Factory.
   */
  private CameraUploadMigrationController_Factory cameraUploadMigrationControllerProvider;

  private Provider<CameraUploadUtils> cameraUploadUtilsProvider;

  private Provider<CameraUploadValidator> cameraUploadValidatorProvider;

  private Provider<List<FileThumbnail>> defaultSupportedThumbnailsProvider;

  private Provider<DefaultUploadJobFactory> defaultUploadJobFactoryProvider;

  private Provider<EncryptedAndCachedGetThumbnailGatewayFactory> encryptedAndCachedGetThumbnailGatewayFactoryProvider;

  private Provider<EncryptedCreateDirectoryGatewayFactory> encryptedCreateDirectoryGatewayFactoryProvider;

  /**
   * This is kept as the concrete generated factory because
   * EncryptedCreateDirectoryGatewayFactory_Impl.create at line 412 takes that type, not a plain
   * Provider.
   */
  private EncryptedCreateDirectoryGateway_Factory encryptedCreateDirectoryGatewayProvider;

  private Provider<EncryptedRemoteFilePathPredicate> encryptedRemoteFilePathPredicateProvider;

  private Provider<EncryptionManager> encryptionManagerProvider;

  /**
   * This is the assisted-injection factory for UploadDirectoryCreator. Callers supply the assisted
   * arguments at runtime, and the remaining dependencies come from the providers captured at line
   * 413.
   */
  private Provider<UploadDirectoryCreator.Factory> factoryProvider3;

  private Provider<CameraUploadMigrationController.Factory> factoryProvider4;

  private Provider<FailedFileThumbnail> failedFileThumbnailProvider;

  private Provider<FailedThumbnailSetter> failedThumbnailSetterProvider;

  private Provider<FavoriteFilesViewAssistedFactory> favoriteFilesViewAssistedFactoryProvider;

  /**
   * This is the concrete generated factory wrapped by FavoriteFilesViewAssistedFactory_Impl at
   * line 381. It is unscoped, so each create call builds a new view factory instance.
   */
  private FavoriteFilesViewFactory_Factory favoriteFilesViewFactoryProvider;

  private Provider<FavoritesController> favoritesControllerProvider;

  private Provider<FileInfoDecorator> fileInfoDecoratorProvider;

  private Provider<FileProcessing> fileProcessingProvider;

  private Provider<FolderContainsMediaFilesPredicate> folderContainsMediaFilesPredicateProvider;

  private Provider<FolderValidator> folderValidatorProvider;

  private Provider<GridComponentsFactory> getDefaultGridComponentsFactoryProvider;

  private Provider<GridComponentsFactory> getRootPublicFilesGridComponentsFactoryProvider;

  private Provider<InternetAvailableActionExecutor> internetAvailableActionExecutorProvider;

  private Provider<MigrationFileInfoValidator> migrationFileInfoValidatorProvider;

  private Provider<MobileLocalImagesUploader> mobileLocalImagesUploaderProvider;

  private Provider<PathUtils> pathUtilsProvider;

  private Provider<PhotoFileThumbnail> photoFileThumbnailProvider;

  private Provider<PhotoThumbnailSetter> photoThumbnailSetterProvider;

  private Provider<PinProtectionSettingsEventTracker> pinProtectionSettingsEventTrackerProvider;

  private Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider;

  private Provider<ActivityScreenNavigator> provideActivityScreenNavigatorProvider;

  private Provider<AuthorizationSettings> provideAuthorizationSettingsProvider;

  /**
   * This Integer is computed once on the first get() and then cached by DoubleCheck (line 438).
   * Later changes to what cacheSizeCalculatorProvider would return do not affect it for the
   * lifetime of this component.
   */
  private Provider<Integer> provideAutoUploadQuantityProvider;

  private Provider<AutoUploadRepository> provideAutoUploadRepositoryProvider;

  private Provider<BiometricSDK> provideBiometricSDKProvider;

  private Provider<BitmapFileRepository> provideBitmapFileRepositoryProvider;

  private Provider<CacheManager> provideCacheManagerProvider;

  private Provider<CachedFileProvider<FileInfo>> provideCachedFileProvider;

  private Provider<ICachedRemoteFileMgr> provideCachedRemoteFileMgrProvider;

  private Provider<CameraUploadHistoryRepository> provideCameraUploadHistoryRepositoryProvider;

  private Provider<ChromecastModel> provideChromecastModelProvider;

  private Provider<ChromecastVideoModel> provideChromecastVideoModelProvider;

  private Provider<ClipboardProcessingPredicate> provideClipboardProcessingPredicateProvider;

  private Provider<Context> provideContextProvider;

  private Provider<CreateShareGatewayFactory> provideCreateShareGatewayFactoryProvider;

  private Provider<CreateShareLinkGatewayFactory> provideCreateShareLinkGatewayFactoryProvider;

  private Provider<CurrentlyProcessingClipboardFilesRepository> provideCurrentlyProcessingClipboardFilesRepositoryProvider;

  private Provider<ApiClientWrapper> provideDefaultApiClientWrapperProvider;

  private Provider<Transformation<Throwable, String>> provideDefaultExceptionTransformationProvider;

  /**
   * This is the third part of the component's wiring, split from the others, and it relies on
   * fields assigned by the earlier initialize parts. Those include
   * provideDefaultApiClientWrapperProvider, provideContextProvider and
   * preferenceSettingsManagerProvider. It must run after them and before any provider is
   * requested.
   */
  private void initialize3(final ApplicationModule applicationModuleParam,
      final AnalitycsModule analitycsModuleParam,
      final AuthorizationModule authorizationModuleParam, final BackupModule backupModuleParam,
      final ChromecastModule chromecastModuleParam, final ClipboardModule clipboardModuleParam,
      final DatabaseModule databaseModuleParam, final EncryptionModule encryptionModuleParam,
      final EventTrackingModule eventTrackingModuleParam,
      final UserInfoModule userInfoModuleParam, final FavoritesModule favoritesModuleParam,
      final ImportFilesModule importFilesModuleParam, final LocalFilesModule localFilesModuleParam,
      final MigrationModule migrationModuleParam,
      final NavigationPanelModule navigationPanelModuleParam,
      final NavigationViewModule navigationViewModuleParam,
      final NetworkingModule networkingModuleParam,
      final NotificationsModule notificationsModuleParam,
      final PdfViewerModule pdfViewerModuleParam,
      final PictureViewerModule pictureViewerModuleParam, final PlayerModule playerModuleParam,
      final GalleroModule galleroModuleParam, final ShareLinkModule shareLinkModuleParam,
      final StartScreenModule startScreenModuleParam,
      final ThumbnailsModule thumbnailsModuleParam, final UploadModule uploadModuleParam,
      final UtilsModule utilsModuleParam, final WelcomeScreenModule welcomeScreenModuleParam,
      final SearchModule searchModuleParam, final SettingsModule settingsModuleParam,
      final MessageModule messageModuleParam,
      final LoginScreenModule loginScreenModuleParam,
      final PasswordProtectionModule passwordProtectionModuleParam,
      final TeamFolderModule teamFolderModuleParam,
      final RemoteFilesScreenModule remoteFilesScreenModuleParam,
      final PublicFilesScreenModule publicFilesScreenModuleParam,
      final ViewModule viewModuleParam, final ReviewModule reviewModuleParam,
      final ActivityScreenNavigationModule activityScreenNavigationModuleParam,
      final CacheModule cacheModuleParam, final GridModule gridModuleParam,
      final Application applicationParam) {
    // These four gateway-factory providers must be assigned before line 355, because
    // ShareLinksManager_Factory.create captures them by value.
    this.provideGetSharesGatewayFactoryProvider = ShareLinkModule_ProvideGetSharesGatewayFactoryFactory.create(shareLinkModuleParam, provideDefaultApiClientWrapperProvider);
    this.provideGetShareLinksGatewayFactoryProvider = ShareLinkModule_ProvideGetShareLinksGatewayFactoryFactory.create(shareLinkModuleParam, provideDefaultApiClientWrapperProvider);
    this.provideGetShareGatewayFactoryProvider = ShareLinkModule_ProvideGetShareGatewayFactoryFactory.create(shareLinkModuleParam, provideDefaultApiClientWrapperProvider);
    this.provideGetShareLinkGatewayFactoryProvider = ShareLinkModule_ProvideGetShareLinkGatewayFactoryFactory.create(shareLinkModuleParam, provideDefaultApiClientWrapperProvider);
    // The manager is unscoped, so each get() builds a new ShareLinksManager with fresh gateway
    // factories. Its arguments are passed positionally, in the order the generated constructor
    // expects.
    this.shareLinksManagerProvider = ShareLinksManager_Factory.create(provideShareLinkEntityRepositoryProvider, provideCreateShareGatewayFactoryProvider, provideCreateShareLinkGatewayFactoryProvider, provideGetSharesGatewayFactoryProvider, provideGetShareLinksGatewayFactoryProvider, provideGetShareGatewayFactoryProvider, provideGetShareLinkGatewayFactoryProvider, provideEntityCacheCleanerProvider, provideLoggerProvider);
    // The interface binding is also unscoped. It wraps the concrete factory above, so every
    // request yields a new manager.
    this.provideIShareLinksManagerProvider = ShareLinkModule_ProvideIShareLinksManagerFactory.create(shareLinkModuleParam, shareLinksManagerProvider);
    this.shareFilesGatewayFactoryProvider = ShareFilesGatewayFactory_Factory.create(provideShareLinkFilterProvider, provideIShareLinksManagerProvider, provideNetworkAvailabilityProvider, provideStringResourceProvider);
    // DoubleCheck makes this binding a lazily created singleton. The module method runs at most
    // once, on the first get(), and every later get() returns that same instance, including across
    // threads.
    this.provideEntityViewDisplayParamsRepositoryProvider = DoubleCheck.provider(ShareLinkModule_ProvideEntityViewDisplayParamsRepositoryFactory.create(shareLinkModuleParam, preferenceSettingsManagerProvider));
    this.provideEntityViewDecoratorProvider = DoubleCheck.provider(ViewModule_ProvideEntityViewDecoratorFactory.create(viewModuleParam));
    this.provideImageLoaderProvider = DoubleCheck.provider(ApplicationModule_ProvideImageLoaderFactory.create(applicationModuleParam, provideContextProvider));
    this.provideListItemThumbnailSizeProvider = DoubleCheck.provider(ThumbnailsModule_ProvideListItemThumbnailSizeFactory.create(thumbnailsModuleParam, provideContextProvider));
    // List image options depend on the cached list thumbnail size. That size must therefore be
    // assigned on the line above before this line can capture it.
    this.provideListImageOptionsProvider = DoubleCheck.provider(ThumbnailsModule_ProvideListImageOptionsFactory.create(thumbnailsModuleParam, provideListItemThumbnailSizeProvider));
    this.provideGridModeConfigProvider = DoubleCheck.provider(ThumbnailsModule_ProvideGridModeConfigFactory.create(thumbnailsModuleParam, provideContextProvider));
    this.provideSortViewFactoryProvider = DoubleCheck.provider(ViewModule_ProvideSortViewFactoryFactory.create(viewModuleParam, provideEventTrackerProvider));
    // This is the share-link entity view builder. It receives the thumbnail gateway factory
    // directly rather than the one from provideRemoteFileThumbnailGatewayFactoryProvider, which is
    // only assigned later at line 376.
    this.provideEntityViewComponentBuilderProvider = DoubleCheck.provider(ShareLinkModule_ProvideEntityViewComponentBuilderFactory.create(shareLinkModuleParam, provideContextProvider, provideEntityViewDisplayParamsRepositoryProvider, encryptedAndCachedGetThumbnailGatewayFactoryProvider, provideFileInfoDecoratorProvider, provideFavoritesControllerProvider, preferenceSettingsManagerProvider, provideEntityViewDecoratorProvider, provideImageLoaderProvider, provideListImageOptionsProvider, provideListItemThumbnailSizeProvider, provideGridModeConfigProvider, provideSortViewFactoryProvider, provideSnackBarMessageBuilderFactoryProvider));
    this.quickTourCleanerProvider = QuickTourCleaner_Factory.create(quickTourCachedThumbnailsProvider);
    // This factory captures quickTourCleanerProvider and the share builder assigned just above, so
    // those two lines must stay ahead of it.
    this.shareFilesViewFactoryProvider = ShareFilesViewFactory_Factory.create(provideDefaultApiClientWrapperProvider, providePidRepositoryProvider, shareFilesGatewayFactoryProvider, provideEntityViewComponentBuilderProvider, quickTourCleanerProvider);
    // This is the assisted factory for shared-file views. Runtime arguments are supplied by its
    // caller, and the rest comes from shareFilesViewFactoryProvider.
    this.sharedFilesViewAssistedFactoryProvider = SharedFilesViewAssistedFactory_Impl.create(shareFilesViewFactoryProvider);
    this.provideUploadEditedPdfFileModelProvider = DoubleCheck.provider(PdfViewerModule_ProvideUploadEditedPdfFileModelFactory.create(pdfViewerModuleParam, provideContextProvider));
    // This is unscoped, so each get() asks the module for a new CachedFileProvider over the shared
    // CacheManager.
    this.provideCachedFileProvider = ApplicationModule_ProvideCachedFileProviderFactory.create(applicationModuleParam, provideCacheManagerProvider);
    this.provideLockManagerProvider = DoubleCheck.provider(PdfViewerModule_ProvideLockManagerFactory.create(pdfViewerModuleParam));
    // This is unscoped, so a new FileProcessing is built per request. The lock manager it captures
    // is the singleton from the line above.
    this.fileProcessingProvider = FileProcessing_Factory.create(provideFilesLoadingModelProvider, provideFavoritesControllerProvider, provideFileToDatabaseMigrationProvider, provideLockManagerProvider);
    // This is the favorites-specific display params repository, distinct from the share-link one
    // at line 358 and the default one at line 386. The numeric suffixes only keep the three fields
    // apart.
    this.provideEntityViewDisplayParamsRepositoryProvider2 = DoubleCheck.provider(FavoritesModule_ProvideEntityViewDisplayParamsRepositoryFactory.create(favoritesModuleParam, preferenceSettingsManagerProvider));
    // The grid thumbnail size is derived from the grid mode config, so line 363 must run first.
    this.provideGridItemThumbnailSizeProvider = DoubleCheck.provider(ThumbnailsModule_ProvideGridItemThumbnailSizeFactory.create(thumbnailsModuleParam, provideGridModeConfigProvider));
    this.providePreferenceEntityViewDisplayParamsProvider = DoubleCheck.provider(ApplicationModule_ProvidePreferenceEntityViewDisplayParamsProviderFactory.create(applicationModuleParam, provideContextProvider, provideIScreenConfigurationProvider));
    // This is used by all the favorites, public, remote and search builders below. It must be
    // assigned before any of them.
    this.provideRemoteFileThumbnailGatewayFactoryProvider = DoubleCheck.provider(ThumbnailsModule_ProvideRemoteFileThumbnailGatewayFactoryFactory.create(thumbnailsModuleParam, provideListItemThumbnailSizeProvider, provideGridItemThumbnailSizeProvider, encryptedAndCachedGetThumbnailGatewayFactoryProvider, providePreferenceEntityViewDisplayParamsProvider, provideFileInfoDecoratorProvider, provideFavoritesControllerProvider, preferenceSettingsManagerProvider));
    this.provideLoadingThumbnailFactoryProvider = DoubleCheck.provider(ThumbnailsModule_ProvideLoadingThumbnailFactoryFactory.create(thumbnailsModuleParam));
    this.provideGridImageOptionsProvider = DoubleCheck.provider(ThumbnailsModule_ProvideGridImageOptionsFactory.create(thumbnailsModuleParam, provideGridItemThumbnailSizeProvider));
    // This is the favorites builder. It uses the favorites display params (Provider2) rather than
    // the share-link or default repository.
    this.provideEntityViewComponentBuilderProvider2 = DoubleCheck.provider(FavoritesModule_ProvideEntityViewComponentBuilderFactory.create(favoritesModuleParam, provideContextProvider, provideEntityViewDisplayParamsRepositoryProvider2, provideRemoteFileThumbnailGatewayFactoryProvider, provideLoadingThumbnailFactoryProvider, provideEntityViewDecoratorProvider, provideImageLoaderProvider, provideListImageOptionsProvider, provideGridImageOptionsProvider, provideGridModeConfigProvider, provideSortViewFactoryProvider, provideSnackBarMessageBuilderFactoryProvider));
    // Note that this captures favoritesControllerProvider, while the builders above capture
    // provideFavoritesControllerProvider. These are two separate bindings.
    this.favoriteFilesViewFactoryProvider = FavoriteFilesViewFactory_Factory.create(provideDefaultApiClientWrapperProvider, providePidRepositoryProvider, provideNetworkAvailabilityProvider, provideUploadEditedPdfFileModelProvider, provideCachedFileProvider, favoritesControllerProvider, fileProcessingProvider, provideEntityViewComponentBuilderProvider2);
    this.favoriteFilesViewAssistedFactoryProvider = FavoriteFilesViewAssistedFactory_Impl.create(favoriteFilesViewFactoryProvider);
    this.provideRemoteFilesTabNavigationViewFactoryProvider = DoubleCheck.provider(NavigationViewModule_ProvideRemoteFilesTabNavigationViewFactoryFactory.create(navigationViewModuleParam, provideContextProvider));
    this.providePublicFilesTabNavigationViewFactoryProvider = DoubleCheck.provider(NavigationViewModule_ProvidePublicFilesTabNavigationViewFactoryFactory.create(navigationViewModuleParam, provideContextProvider));
    this.provideSearchFilesTabNavigationViewFactoryProvider = DoubleCheck.provider(NavigationViewModule_ProvideSearchFilesTabNavigationViewFactoryFactory.create(navigationViewModuleParam, provideContextProvider));
    // This is the root public-files variant of the grid components factory. It is unscoped, so
    // each get() builds a new GridComponentsFactory.
    this.getRootPublicFilesGridComponentsFactoryProvider = GridModule_GetRootPublicFilesGridComponentsFactoryFactory.create(gridModuleParam, provideImageLoaderProvider, provideGridImageOptionsProvider);
    // This is the default display params repository, shared by every public, remote, picker and
    // search builder that follows.
    this.provideEntityViewDisplayParamsRepositoryProvider3 = DoubleCheck.provider(ApplicationModule_ProvideEntityViewDisplayParamsRepositoryFactory.create(applicationModuleParam, provideContextProvider, preferenceSettingsManagerProvider));
    // Root public-files screens use the root grid factory, while non-root screens at line 389 use
    // the default grid factory. Swapping them changes which grid components each screen gets.
    this.provideDefaultRootPublicFilesScreenEntityViewComponentBuilderProvider = DoubleCheck.provider(PublicFilesScreenModule_ProvideDefaultRootPublicFilesScreenEntityViewComponentBuilderFactory.create(publicFilesScreenModuleParam, provideRemoteFileThumbnailGatewayFactoryProvider, provideEntityViewDecoratorProvider, provideImageLoaderProvider, provideListImageOptionsProvider, getRootPublicFilesGridComponentsFactoryProvider, provideGridModeConfigProvider, provideSortViewFactoryProvider, provideContextProvider, provideSnackBarMessageBuilderFactoryProvider, provideEntityViewDisplayParamsRepositoryProvider3));
    this.getDefaultGridComponentsFactoryProvider = GridModule_GetDefaultGridComponentsFactoryFactory.create(gridModuleParam, provideImageLoaderProvider, provideGridImageOptionsProvider);
    this.provideDefaultPublicFilesScreenEntityViewComponentBuilderProvider = DoubleCheck.provider(PublicFilesScreenModule_ProvideDefaultPublicFilesScreenEntityViewComponentBuilderFactory.create(publicFilesScreenModuleParam, provideRemoteFileThumbnailGatewayFactoryProvider, provideEntityViewDecoratorProvider, provideImageLoaderProvider, provideListImageOptionsProvider, getDefaultGridComponentsFactoryProvider, provideGridModeConfigProvider, provideSortViewFactoryProvider, provideContextProvider, provideSnackBarMessageBuilderFactoryProvider, provideEntityViewDisplayParamsRepositoryProvider3));
    // The paged variants additionally take the loading thumbnail factory, which the default
    // (non-paged) variants do not.
    this.providePagedRootPublicFilesScreenEntityViewComponentBuilderProvider = DoubleCheck.provider(PublicFilesScreenModule_ProvidePagedRootPublicFilesScreenEntityViewComponentBuilderFactory.create(publicFilesScreenModuleParam, provideRemoteFileThumbnailGatewayFactoryProvider, provideLoadingThumbnailFactoryProvider, provideEntityViewDecoratorProvider, provideImageLoaderProvider, provideListImageOptionsProvider, getRootPublicFilesGridComponentsFactoryProvider, provideGridModeConfigProvider, provideSortViewFactoryProvider, provideContextProvider, provideSnackBarMessageBuilderFactoryProvider, provideEntityViewDisplayParamsRepositoryProvider3));
    this.providePagedPublicFilesScreenEntityViewComponentBuilderProvider = DoubleCheck.provider(PublicFilesScreenModule_ProvidePagedPublicFilesScreenEntityViewComponentBuilderFactory.create(publicFilesScreenModuleParam, provideRemoteFileThumbnailGatewayFactoryProvider, provideLoadingThumbnailFactoryProvider, provideEntityViewDecoratorProvider, provideImageLoaderProvider, provideListImageOptionsProvider, getDefaultGridComponentsFactoryProvider, provideGridModeConfigProvider, provideSortViewFactoryProvider, provideContextProvider, provideSnackBarMessageBuilderFactoryProvider, provideEntityViewDisplayParamsRepositoryProvider3));
    this.provideDefaultRemoteFilesScreenEntityViewComponentBuilderProvider = DoubleCheck.provider(RemoteFilesScreenModule_ProvideDefaultRemoteFilesScreenEntityViewComponentBuilderFactory.create(remoteFilesScreenModuleParam, provideRemoteFileThumbnailGatewayFactoryProvider, provideEntityViewDecoratorProvider, provideImageLoaderProvider, provideListImageOptionsProvider, getDefaultGridComponentsFactoryProvider, provideGridModeConfigProvider, provideSortViewFactoryProvider, provideContextProvider, provideSnackBarMessageBuilderFactoryProvider, provideEntityViewDisplayParamsRepositoryProvider3));
    this.providePagedRemoteFilesScreenEntityViewComponentBuilderProvider = DoubleCheck.provider(RemoteFilesScreenModule_ProvidePagedRemoteFilesScreenEntityViewComponentBuilderFactory.create(remoteFilesScreenModuleParam, provideRemoteFileThumbnailGatewayFactoryProvider, provideLoadingThumbnailFactoryProvider, provideEntityViewDecoratorProvider, provideImageLoaderProvider, provideListImageOptionsProvider, getDefaultGridComponentsFactoryProvider, provideGridModeConfigProvider, provideSortViewFactoryProvider, provideContextProvider, provideSnackBarMessageBuilderFactoryProvider, provideEntityViewDisplayParamsRepositoryProvider3));
    // This is unscoped, so a new exception-to-message Transformation is made per request. It must
    // be assigned before the picker builders on the next two lines capture it.
    this.provideDefaultExceptionTransformationProvider = ApplicationModule_ProvideDefaultExceptionTransformationFactory.create(applicationModuleParam, provideContextProvider);
    this.provideDefaultRemotePickerScreenEntityViewComponentBuilderProvider = DoubleCheck.provider(RemoteFilesScreenModule_ProvideDefaultRemotePickerScreenEntityViewComponentBuilderFactory.create(remoteFilesScreenModuleParam, provideRemoteFileThumbnailGatewayFactoryProvider, provideEntityViewDecoratorProvider, provideImageLoaderProvider, provideListImageOptionsProvider, getDefaultGridComponentsFactoryProvider, provideGridModeConfigProvider, provideSortViewFactoryProvider, provideContextProvider, provideSnackBarMessageBuilderFactoryProvider, provideEntityViewDisplayParamsRepositoryProvider3, provideDefaultExceptionTransformationProvider));
    this.providePagedRemotePickerScreenEntityViewComponentBuilderProvider = DoubleCheck.provider(RemoteFilesScreenModule_ProvidePagedRemotePickerScreenEntityViewComponentBuilderFactory.create(remoteFilesScreenModuleParam, provideRemoteFileThumbnailGatewayFactoryProvider, provideLoadingThumbnailFactoryProvider, provideEntityViewDecoratorProvider, provideImageLoaderProvider, provideListImageOptionsProvider, getDefaultGridComponentsFactoryProvider, provideGridModeConfigProvider, provideSortViewFactoryProvider, provideContextProvider, provideSnackBarMessageBuilderFactoryProvider, provideEntityViewDisplayParamsRepositoryProvider3, provideDefaultExceptionTransformationProvider));
    // This is built on top of the default picker builder singleton from line 395, so that line
    // must come first.
    this.provideDefaultRemotePickerPublicFilesScreenEntityViewComponentBuilderProvider = DoubleCheck.provider(RemoteFilesScreenModule_ProvideDefaultRemotePickerPublicFilesScreenEntityViewComponentBuilderFactory.create(remoteFilesScreenModuleParam, provideDefaultRemotePickerScreenEntityViewComponentBuilderProvider));
    // This is built on top of the paged picker builder singleton from line 396, so that line must
    // come first.
    this.providePagedRemotePickerPublicFilesScreenEntityViewComponentBuilderProvider = DoubleCheck.provider(RemoteFilesScreenModule_ProvidePagedRemotePickerPublicFilesScreenEntityViewComponentBuilderFactory.create(remoteFilesScreenModuleParam, providePagedRemotePickerScreenEntityViewComponentBuilderProvider));
    this.provideSearchFilesScreenEntityViewComponentBuilderProvider = DoubleCheck.provider(SearchModule_ProvideSearchFilesScreenEntityViewComponentBuilderFactory.create(searchModuleParam, provideRemoteFileThumbnailGatewayFactoryProvider, provideEntityViewDecoratorProvider, provideImageLoaderProvider, provideListImageOptionsProvider, getDefaultGridComponentsFactoryProvider, provideGridModeConfigProvider, provideSortViewFactoryProvider, provideContextProvider, provideSnackBarMessageBuilderFactoryProvider, provideEntityViewDisplayParamsRepositoryProvider3));
    this.provideBiometricSDKProvider = DoubleCheck.provider(PasswordProtectionModule_ProvideBiometricSDKFactory.create(passwordProtectionModuleParam, provideContextProvider));
    this.provideMetaGatewayLoaderProvider = DoubleCheck.provider(ApplicationModule_ProvideMetaGatewayLoaderFactory.create(applicationModuleParam, provideDefaultApiClientWrapperProvider, providePidRepositoryProvider));
    this.provideClipboardProcessingPredicateProvider = DoubleCheck.provider(ClipboardModule_ProvideClipboardProcessingPredicateFactory.create(clipboardModuleParam, provideCurrentlyProcessingClipboardFilesRepositoryProvider));
    this.provideMultiplePlayerModelProvider = DoubleCheck.provider(PlayerModule_ProvideMultiplePlayerModelFactory.create(playerModuleParam, provideContextProvider, preferenceSettingsManagerProvider, providerApplicationNameProvider));
    this.provideOAuthPreferenceManagerProvider = DoubleCheck.provider(AuthorizationModule_ProvideOAuthPreferenceManagerFactory.create(authorizationModuleParam, provideContextProvider, provideSecureEncryptorProvider));
    this.automaticUploadSchedulerProvider = DoubleCheck.provider(AutomaticUploadScheduler_Factory.create(provideContextProvider, preferenceSettingsManagerProvider));
    // This is a separate singleton API client wrapper, distinct from the default one. The
    // camera-upload migration controller and uploader use it.
    this.provideDefaultWithoutRetryApiClientWrapperProvider = DoubleCheck.provider(NetworkingModule_ProvideDefaultWithoutRetryApiClientWrapperFactory.create(networkingModuleParam, provideAuthorizationSettingsProvider, provideLoggingLevelProvider, provideEvmeLixRefreshTokenManagerDecoratorProvider));
    this.provideCameraUploadHistoryRepositoryProvider = DoubleCheck.provider(UploadModule_ProvideCameraUploadHistoryRepositoryFactory.create(uploadModuleParam, provideEvmelixDatabaseProvider));
    this.remoteFileStructureProvider = RemoteFileStructure_Factory.create(provideCachedRemoteFileMgrProvider, provideDefaultApiClientWrapperProvider, providePidRepositoryProvider);
    this.migrationFileInfoValidatorProvider = MigrationFileInfoValidator_Factory.create(encryptedRemoteFilePathPredicateProvider);
    this.folderContainsMediaFilesPredicateProvider = FolderContainsMediaFilesPredicate_Factory.create(provideDefaultApiClientWrapperProvider, providePidRepositoryProvider, migrationFileInfoValidatorProvider);
    // This is kept unwrapped, because the assisted factory on the next line needs the concrete
    // generated factory.
    this.encryptedCreateDirectoryGatewayProvider = EncryptedCreateDirectoryGateway_Factory.create(providePidRepositoryProvider, provideFileInfoDecoratorProvider, encryptionManagerProvider, provideCachedRemoteFileMgrProvider, provideEncryptionUtilsProvider);
    this.encryptedCreateDirectoryGatewayFactoryProvider = EncryptedCreateDirectoryGatewayFactory_Impl.create(encryptedCreateDirectoryGatewayProvider);
    // This captures fileInfoDecoratorProvider, which is distinct from the
    // provideFileInfoDecoratorProvider used elsewhere. It also captures uploadPathsProvider and
    // pathUtilsProvider from earlier initialization.
    this.uploadDirectoryCreatorProvider = UploadDirectoryCreator_Factory.create(providePidRepositoryProvider, encryptedCreateDirectoryGatewayFactoryProvider, provideCachedRemoteFileMgrProvider, encryptedRemoteFilePathPredicateProvider, provideEvmeLixPathProvider, fileInfoDecoratorProvider, provideRemoteFileInfoRepositoryProvider, uploadPathsProvider, pathUtilsProvider);
    this.factoryProvider3 = UploadDirectoryCreator_Factory_Impl.create(uploadDirectoryCreatorProvider);
    // The migration command receives the UploadDirectoryCreator assisted factory, so line 414 must
    // precede it.
    this.cameraUploadMigrationCommandProvider = CameraUploadMigrationCommand_Factory.create(provideContextProvider, provideDefaultApiClientWrapperProvider, providePidRepositoryProvider, migrationFileInfoValidatorProvider, uploadPathsProvider, factoryProvider3, preferenceSettingsManagerProvider);
    this.internetAvailableActionExecutorProvider = InternetAvailableActionExecutor_Factory.create(provideContextProvider, provideToastMessageBuilderFactoryProvider);
    // This controller factory captures the migration command and the executor assigned on the two
    // lines above.
    this.cameraUploadMigrationControllerProvider = CameraUploadMigrationController_Factory.create(provideMigrationModelProvider, provideDefaultWithoutRetryApiClientWrapperProvider, providePidRepositoryProvider, folderContainsMediaFilesPredicateProvider, cameraUploadMigrationCommandProvider, uploadPathsProvider, internetAvailableActionExecutorProvider, preferenceSettingsManagerProvider);
    this.factoryProvider4 = CameraUploadMigrationController_Factory_Impl.create(cameraUploadMigrationControllerProvider);
    // This is a singleton uploader that captures both assisted factories (factoryProvider4 and
    // factoryProvider3). Both must be assigned before this line runs.
    this.mobileLocalImagesUploaderProvider = DoubleCheck.provider(MobileLocalImagesUploader_Factory.create(provideContextProvider, provideFilesLoadingModelProvider, provideFileInfoDecoratorProvider, provideDefaultWithoutRetryApiClientWrapperProvider, provideCachedRemoteFileMgrProvider, cameraUploadUtilsProvider, provideLoggerProvider, provideAutoUploadRepositoryProvider, provideCameraUploadHistoryRepositoryProvider, remoteFileStructureProvider, uploadPathsProvider, factoryProvider4, factoryProvider3, preferenceSettingsManagerProvider));
    this.provideSearchRepositoryProvider = DoubleCheck.provider(SearchModule_ProvideSearchRepositoryFactory.create(searchModuleParam));
    this.provideChromecastVideoModelProvider = DoubleCheck.provider(ChromecastModule_ProvideChromecastVideoModelFactory.create(chromecastModuleParam, provideChromecastModelProvider));
    this.provideActivityScreenNavigatorProvider = DoubleCheck.provider(ActivityScreenNavigationModule_ProvideActivityScreenNavigatorFactory.create(activityScreenNavigationModuleParam, preferenceSettingsManagerProvider));
    this.pinProtectionSettingsEventTrackerProvider = PinProtectionSettingsEventTracker_Factory.create(provideEventTrackerProvider, provideContextProvider);
    this.providePasswordProtectionControllerProvider = DoubleCheck.provider(PasswordProtectionModule_ProvidePasswordProtectionControllerFactory.create(passwordProtectionModuleParam));
    this.settingsViewModelProvider = SettingsViewModel_Factory.create(pinProtectionSettingsEventTrackerProvider, providePasswordProtectionControllerProvider, preferenceSettingsManagerProvider);
    this.folderValidatorProvider = DoubleCheck.provider(FolderValidator_Factory.create(provideContextProvider));
    // This is unscoped, but the uploader and scheduler it receives are singletons, so every
    // controller instance shares them.
    this.cameraUploadActivationControllerProvider = CameraUploadActivationController_Factory.create(provideContextProvider, provideFilesLoadingModelProvider, automaticUploadSchedulerProvider, mobileLocalImagesUploaderProvider, preferenceSettingsManagerProvider);
    // The validator is a singleton that captures the unscoped activation controller provider. Each
    // get() on that provider made inside the validator yields a new controller.
    this.cameraUploadValidatorProvider = DoubleCheck.provider(CameraUploadValidator_Factory.create(provideDefaultApiClientWrapperProvider, providePidRepositoryProvider, provideTryCatchExceptionHandlerProvider, provideCameraUploadHistoryRepositoryProvider, cameraUploadActivationControllerProvider, mobileLocalImagesUploaderProvider, internetAvailableActionExecutorProvider, uploadPathsProvider, preferenceSettingsManagerProvider));
    this.failedThumbnailSetterProvider = FailedThumbnailSetter_Factory.create(provideImageLoaderProvider);
    this.failedFileThumbnailProvider = FailedFileThumbnail_Factory.create(failedThumbnailSetterProvider);
    // StorageReadJobManager_Factory.create() takes no dependencies, so it is built inline instead
    // of being stored in a field.
    this.storageThumbnailProvider = StorageThumbnailProvider_Factory.create(StorageReadJobManager_Factory.create(), provideContextProvider, failedFileThumbnailProvider);
    this.storageThumbnailCounterProvider = StorageThumbnailCounter_Factory.create(StorageCountJobManager_Factory.create(), provideContextProvider);
    this.photoThumbnailSetterProvider = PhotoThumbnailSetter_Factory.create(provideImageLoaderProvider);
    this.photoFileThumbnailProvider = PhotoFileThumbnail_Factory.create(photoThumbnailSetterProvider);
    this.videoThumbnailSetterProvider = VideoThumbnailSetter_Factory.create(provideImageLoaderProvider);
    this.videoFileThumbnailProvider = VideoFileThumbnail_Factory.create(videoThumbnailSetterProvider);
    // The supported thumbnail list is built from the photo and video thumbnail providers only. The
    // failed thumbnail goes to the storage provider instead.
    this.defaultSupportedThumbnailsProvider = SettingsModule_DefaultSupportedThumbnailsFactory.create(settingsModuleParam, photoFileThumbnailProvider, videoFileThumbnailProvider);
    // This caches the auto-upload quantity once, as noted on the field. It must be assigned before
    // the cached folder thumbnails provider on the next line captures it.
    this.provideAutoUploadQuantityProvider = DoubleCheck.provider(CacheModule_ProvideAutoUploadQuantityFactory.create(cacheModuleParam, cacheSizeCalculatorProvider));
    this.cachedFolderThumbnailsProvider = DoubleCheck.provider(CachedFolderThumbnailsProvider_Factory.create(storageThumbnailProvider, storageThumbnailCounterProvider, defaultSupportedThumbnailsProvider, provideAutoUploadQuantityProvider));
    this.provideFeaturesLoaderProvider = DoubleCheck.provider(ApplicationModule_ProvideFeaturesLoaderFactory.create(applicationModuleParam, provideContextProvider, provideDefaultApiClientWrapperProvider));
    this.provideEditShareLinkSettingsProvider = DoubleCheck.provider(ShareLinkModule_ProvideEditShareLinkSettingsFactory.create(shareLinkModuleParam));
    // This is unscoped, so each request goes through the module again with a fresh in-app review
    // factory.
    this.provideUserReviewProvider = ReviewModule_ProvideUserReviewFactory.create(reviewModuleParam, GoogleInAppUserReview_Factory.create());
    this.provideQuickTourLoadingEventBusProvider = DoubleCheck.provider(ApplicationModule_ProvideQuickTourLoadingEventBusFactory.create(applicationModuleParam));
    this.provideGalleroSDKProvider = DoubleCheck.provider(GalleroModule_ProvideGalleroSDKProviderFactory.create(galleroModuleParam, provideContextProvider));
    this.provideFileRemoverProvider = DoubleCheck.provider(GalleroModule_ProvideFileRemoverFactory.create(galleroModuleParam, provideContextProvider));
    // The bitmap file repository captures the file remover singleton from the line above, so the
    // order of these two lines matters.
    this.provideBitmapFileRepositoryProvider = DoubleCheck.provider(GalleroModule_ProvideBitmapFileRepositoryFactory.create(galleroModuleParam, provideContextProvider, provideFileRemoverProvider));
    this.remoteFileOverridePredicateProvider = RemoteFileOverridePredicate_Factory.create(provideCachedRemoteFileMgrProvider);
    this.provideTempDirectoryCleanerProvider = ApplicationModule_ProvideTempDirectoryCleanerFactory.create(applicationModuleParam, provideCacheManagerProvider);
    // This is unscoped and captures backgroundJobFactoryProvider, which is assigned in an earlier
    // initialize part.
    this.defaultUploadJobFactoryProvider = DefaultUploadJobFactory_Factory.create(provideContextProvider, backgroundJobFactoryProvider);
    // This is the last step. It depends on the override predicate, the temp directory cleaner and
    // the upload job factory assigned on lines 447–449.
    this.uploadFactoryImplProvider = UploadFactoryImpl_Factory.create(provideContextProvider, remoteFileOverridePredicateProvider, provideFilesLoadingModelProvider, provideTempDirectoryCleanerProvider, defaultUploadJobFactoryProvider);
  }
}
