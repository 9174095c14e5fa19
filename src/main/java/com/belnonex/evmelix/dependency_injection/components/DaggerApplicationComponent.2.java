package com.belnonex.evmelix.dependency_injection.components;
import android.content.Context;
import com.syvera.backup_settings.BackupSettingsProvider;
import com.syvera.general.BatteryLevelProvider;
import com.syvera.general.DeviceSpaceLoader;
import com.syvera.general.NetworkConnectionManager;
import com.syvera.general.connection_info.ConnectionInfoProvider;
import com.syvera.general.device_uid_provider.DeviceUidProvider;
import com.syvera.general.device_uid_provider.DeviceUidProviderImpl;
import com.sellalin.zuzik.itemsview.recyclerview.adapter.DataSource;
import com.sellalin.zuzik.itemsview.recyclerview.adapter.PagedDataSource;
import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ViewFactory;
import com.sellalin.zuzik.multipleplayermvp.interfaces.MultiplePlayer;
import com.sellalin.zuzik.navigationview.core.interfaces.NavigationViewFactory;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.belnonex.evmelix.api.bll.encrypting.DefaultGetThumbnailGatewayFactory;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapperBuilder;
import com.belnonex.evmelix.api.error_localizer.LocalizedErrorMessageFactory;
import com.belnonex.evmelix.api.oauth.OAuthRefreshTokenManager;
import com.belnonex.evmelix.api.oauth.OAuthRefreshTokenRepository;
import com.belnonex.evmelix.api.oauth.refresh_token.Token;
import com.belnonex.evmelix.background.FileObserverServiceManager;
import com.belnonex.evmelix.backup.BackupServiceBinder;
import com.belnonex.evmelix.bll.cached_file_provider.CachedFileProvider;
import com.belnonex.evmelix.bll.clipboard.ClipboardProcessingPredicate;
import com.belnonex.evmelix.bll.clipboard.CurrentlyProcessingClipboardFilesRepository;
import com.belnonex.evmelix.bll.clipboard.message_factory.ClipboardOperationMessageFactory;
import com.belnonex.evmelix.bll.navigation.NavigationPathModel;
import com.belnonex.evmelix.bll.password_protection.PasswordProtectionController;
import com.belnonex.evmelix.chromecast.ChromecastModel;
import com.belnonex.evmelix.chromecast.ChromecastVideoModel;
import com.belnonex.evmelix.chromecast.toolbar.ChromecastToolbarItemModel;
import com.belnonex.evmelix.core.api.bll.features.FeaturesGatewayFactory;
import com.belnonex.evmelix.core.api.bll.file.get.GetFileGatewayFactory;
import com.belnonex.evmelix.core.api.bll.share.create_directory.CreateShareGatewayFactory;
import com.belnonex.evmelix.core.api.bll.share.read.GetShareGatewayFactory;
import com.belnonex.evmelix.core.api.bll.share.read.GetSharesGatewayFactory;
import com.belnonex.evmelix.core.api.bll.sharelink.create.CreateShareLinkGatewayFactory;
import com.belnonex.evmelix.core.api.bll.sharelink.read.GetShareLinkGatewayFactory;
import com.belnonex.evmelix.core.api.bll.sharelink.read.GetShareLinksGatewayFactory;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.api.dal.ShareLinkEntity;
import com.belnonex.evmelix.core.api.dal.TokenEntity;
import com.belnonex.evmelix.core.base.intefaces.IBaseUtils;
import com.belnonex.evmelix.core.biometric.BiometricSDK;
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.core.dal.userinfo.IUserSpaceInfoLoader;
import com.belnonex.evmelix.core.device_info.DeviceNameProvider;
import com.belnonex.evmelix.core.dexter.PermissionQuery;
import com.belnonex.evmelix.core.eventbus.EventBus;
import com.belnonex.evmelix.core.image.loading.ImageLoader;
import com.belnonex.evmelix.core.image.loading.ImageLoaderCache;
import com.belnonex.evmelix.core.image.loading.options.ImageLoaderOptions;
import com.belnonex.evmelix.core.interfaces.actions.Transformation;
import com.belnonex.evmelix.core.interfaces.predicate.Predicate;
import com.belnonex.evmelix.core.logger.Logger;
import com.belnonex.evmelix.core.login.LoginParametersProvider;
import com.belnonex.evmelix.core.login.interfaces.LoginActivityFactory;
import com.belnonex.evmelix.core.manager.interfaces.CacheManager;
import com.belnonex.evmelix.core.manager.interfaces.FeatureLoaderState;
import com.belnonex.evmelix.core.manager.interfaces.FileCacheManager;
import com.belnonex.evmelix.core.manager.interfaces.ICachedRemoteFileMgr;
import com.belnonex.evmelix.core.manager.interfaces.IFavoritesController;
import com.belnonex.evmelix.core.manager.interfaces.IFeaturesLoader;
import com.belnonex.evmelix.core.manager.interfaces.IRemoteFileManager;
import com.belnonex.evmelix.core.manager.interfaces.sharelink.IShareLinksManager;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.core.notification.DisplayNotificationActionFactory;
import com.belnonex.evmelix.core.oauth.OAuthPreferenceManager;
import com.belnonex.evmelix.core.optional.Supplier;
import com.belnonex.evmelix.core.provider.interfaces.PathProvider;
import com.belnonex.evmelix.core.receiver.NetworkStateChangeObserver;
import com.belnonex.evmelix.core.repository.PidRepository;
import com.belnonex.evmelix.core.settings.EditShareLinkSettings;
import com.belnonex.evmelix.core.ui.stylized.ICustomFonts;
import com.belnonex.evmelix.core.utils.availability.Availability;
import com.belnonex.evmelix.core.utils.availability.RxAvailability;
import com.belnonex.evmelix.core.utils.file_view_display_params.GridModeConfig;
import com.belnonex.evmelix.core.utils.file_view_display_params.repository.EntityViewDisplayParamsRepository;
import com.belnonex.evmelix.core.utils.interfaces.IScreenConfiguration;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSize;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityItemView;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityViewComponentBuilder;
import com.belnonex.evmelix.core.views.filemanager.entity_view.entity_view_decorator.EntityViewDecorator;
import com.belnonex.evmelix.core.views.navigationpanel.interfaces.NavigationPanelItemsFactory;
import com.belnonex.evmelix.dal.FileInfoCollectionOperations;
import com.belnonex.evmelix.db.room.EvmelixDatabase;
import com.belnonex.evmelix.db.room.entity.favorite.FavoritesDao;
import com.belnonex.evmelix.entity_view.entity_view_display_params_provider.PreferenceEntityViewDisplayParamsProvider;
import com.belnonex.evmelix.loading.camera_upload.history.CameraUploadHistoryRepository;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import com.belnonex.evmelix.loading.upload.loading_model.FilesLoadingIntentFactory;
import com.belnonex.evmelix.loading.upload.loading_model.FilesLoadingModel;
import com.belnonex.evmelix.loading.upload.lock_manager.LockManager;
import com.belnonex.evmelix.manager.cache_index.FolderIndexRepository;
import com.belnonex.evmelix.manager.entity_cache_cleaner.EntityCacheCleaner;
import com.belnonex.evmelix.manager.meta_gateway.MetaGatewayLoader;
import com.belnonex.evmelix.message.MessageBuilderWrapper;
import com.belnonex.evmelix.migration.file_to_database_migration.FileToDatabaseMigration;
import com.belnonex.evmelix.migration.file_to_database_migration.Migration;
import com.belnonex.evmelix.migration.model.MigrationModel;
import com.belnonex.evmelix.notification.NotificationManager;
import com.belnonex.evmelix.pdfviewer.PdfViewer;
import com.belnonex.evmelix.pdfviewer.PdfViewerInitializer;
import com.belnonex.evmelix.player.player_mode.PlayerMode;
import com.belnonex.evmelix.provider.EvmelixPathProvider;
import com.belnonex.evmelix.provider.EvmelixPathUtils;
import com.belnonex.evmelix.tracking.TrackingEvent;
import com.belnonex.evmelix.tracking.TrackingPage;
import com.belnonex.evmelix.tracking.interfaces.EventTracker;
import com.belnonex.evmelix.utils.EncryptionUtils;
import com.belnonex.evmelix.views.breadcrumbs.BreadcrumbsViewStyleProvider;
import com.belnonex.evmelix.views.navigationpanel.tracking.NavigationPanelViewEventTracker;
import com.dorrero.develop.scanbotlibrary.repository.BitmapFileRepository;
import com.dorrero.develop.scanbotlibrary.repository.BitmapRepository;
import com.dorrero.develop.scanbotlibrary.repository.PictureRepository;
import com.dorrero.develop.scanbotlibrary.util.bitmap.FileRemover;

import de.belnonex.backupsdk.App.ILogAdapter;

import io.reactivex.Scheduler;

import java.util.List;

import javax.inject.Provider;

/**
 * Implements ApplicationComponent by holding one javax.inject.Provider per binding. Each field is
 * non-final, so it stays null until assigned; calling get() on it before then throws a
 * NullPointerException.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * A Provider only defers creation. Whether get() returns a new instance or a shared one depends
   * on the Provider assigned, not on this field's type.
   */
  private Provider<IFeaturesLoader<FeatureLoaderState>> provideFeaturesLoaderProvider;

  private Provider<ICustomFonts> provideICustomFontsProvider;

  private Provider<EventBus> provideEventBusProvider;

  private Provider<MessageBuilderFactory> provideBottomToastMessageMessageBuilderFactoryProvider;

  /**
   * Four fields of the same builder type follow, as do two paged variants of it. They differ only
   * by name, so when rewiring, match the field name to the screen it serves.
   */
  private Provider<EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>>> provideDefaultPublicFilesScreenEntityViewComponentBuilderProvider;

  private Provider<EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>>> provideDefaultRootPublicFilesScreenEntityViewComponentBuilderProvider;

  private Provider<EntityViewComponentBuilder<FileInfo, PagedDataSource<FileInfo>>> providePagedPublicFilesScreenEntityViewComponentBuilderProvider;

  private Provider<EntityViewComponentBuilder<FileInfo, PagedDataSource<FileInfo>>> providePagedRootPublicFilesScreenEntityViewComponentBuilderProvider;

  private Provider<EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>>> provideDefaultRemotePickerPublicFilesScreenEntityViewComponentBuilderProvider;

  /**
   * NavigationViewFactory is held by several fields, one per screen. None can stand in for another
   * just because the type fits.
   */
  private Provider<NavigationViewFactory> providePagedRemotePickerPublicFilesScreenNavigationViewFactoryProvider;

  private Provider<EntityViewComponentBuilder<FileInfo, PagedDataSource<FileInfo>>> providePagedRemotePickerPublicFilesScreenEntityViewComponentBuilderProvider;

  private Provider<EntityViewDecorator> provideEntityViewDecoratorProvider;

  private Provider<NavigationViewFactory> provideDefaultRemotePickerScreenNavigationViewFactoryProvider;

  private Provider<EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>>> provideDefaultRemotePickerScreenEntityViewComponentBuilderProvider;

  private Provider<NavigationViewFactory> providePagedRemotePickerScreenNavigationViewFactoryProvider;

  private Provider<EntityViewComponentBuilder<FileInfo, PagedDataSource<FileInfo>>> providePagedRemotePickerScreenEntityViewComponentBuilderProvider;

  private Provider<EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>>> provideDefaultRemoteFilesScreenEntityViewComponentBuilderProvider;

  private Provider<EntityViewComponentBuilder<FileInfo, PagedDataSource<FileInfo>>> providePagedRemoteFilesScreenEntityViewComponentBuilderProvider;

  private Provider<EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>>> provideLocalFilesScreenEntityViewComponentBuilderProvider;

  private Provider<EventTracker<TrackingPage, TrackingEvent>> provideEventTrackerProvider;

  /**
   * Two Provider<Scheduler> fields exist, one for files and one for favorites database work.
   * Swapping them compiles but moves work onto the other scheduler.
   */
  private Provider<Scheduler> provideFilesDatabaseSchedulerProvider;

  private Provider<EvmelixDatabase> provideEvmelixDatabaseProvider;

  private Provider<FavoritesDao> provideFavoritesDaoProvider;

  private Provider<Scheduler> provideFavoritesDatabaseSchedulerProvider;

  private Provider<NavigationViewFactory> provideLocalFilesScreenNavigationViewFactoryProvider;

  private Provider<IFavoritesController> provideFavoritesControllerProvider;

  private Provider<IRemoteFileManager> provideDefaultIRemoteFileManagerProvider;

  private Provider<ClipboardProcessingPredicate> provideClipboardProcessingPredicateProvider;

  private Provider<MessageBuilderWrapper> provideMessageBuilderWrapperProvider;

  private Provider<Logger> provideLoggerProvider;

  private Provider<LockManager<String>> provideLockManagerProvider;

  private Provider<FilesLoadingIntentFactory> provideFilesLoadingIntentFactoryProvider;

  private Provider<FilesLoadingModel<ProgressDisplayViewService>> provideFilesLoadingModelProvider;

  private Provider<NotificationManager> provideNotificationManagerProvider;

  private Provider<CurrentlyProcessingClipboardFilesRepository> provideCurrentlyProcessingClipboardFilesRepositoryProvider;

  private Provider<DisplayNotificationActionFactory> provideDisplayNotificationActionFactoryProvider;

  private Provider<ClipboardOperationMessageFactory> provideDeleteClipboardOperationMessageFactoryProvider;

  /**
   * Network availability and mobile-internet availability are both held as Provider<Availability>.
   * Only the field name tells them apart.
   */
  private Provider<Availability> provideNetworkAvailabilityProvider;

  private Provider<ApiClientWrapperBuilder.LoggingLevel> provideLoggingLevelProvider;

  private Provider<OAuthPreferenceManager> provideOAuthPreferenceManagerProvider;

  /**
   * Several Provider<ApiClientWrapper> fields follow: authorization, default without retry,
   * default, camera upload, private folder, and default with timeout. They share one type, so
   * using the wrong field still compiles.
   */
  private Provider<ApiClientWrapper> provideEvmelixAuthorizationApiClientWrapperProvider;

  /**
   * There are two refresh-token managers, one typed on TokenEntity and one on Token. Their generic
   * parameters keep them from being swapped by mistake.
   */
  private Provider<OAuthRefreshTokenManager<TokenEntity>> provideOAuthRefreshTokenManagerProvider;

  private Provider<OAuthRefreshTokenRepository<TokenEntity>> provideEvmeLixRefreshTokenRepositoryProvider;

  /**
   * Maps a Throwable to a String. The name marks it as the default exception transformation.
   */
  private Provider<Transformation<Throwable, String>> provideDefaultExceptionTransformationProvider;

  private Provider<ApiClientWrapper> provideDefaultWithoutRetryApiClientWrapperProvider;

  private Provider<OAuthRefreshTokenManager<Token>> provideEvmeLixRefreshTokenManagerDecoratorProvider;

  private Provider<ApiClientWrapper> provideDefaultApiClientWrapperProvider;

  private Provider<CameraUploadHistoryRepository> provideCameraUploadHistoryRepositoryProvider;

  private Provider<ApiClientWrapper> provideCameraUploadApiClientWrapperProvider;

  private Provider<ApiClientWrapper> providePrivateFolderApiClientWrapperProvider;

  private Provider<FolderIndexRepository> provideFolderIndexRepositoryProvider;

  private Provider<Supplier<EncryptionUtils>> provideEncryptionUtilsSupplierProvider;

  private Provider<RxAvailability> provideEncryptionRxAvailabilityProvider;

  private Provider<ApiClientWrapper> provideDefaultWithTimeoutApiClientWrapperProvider;

  private Provider<LoginParametersProvider> provideLoginParametersProvider;

  private Provider<CreateShareGatewayFactory> provideCreateShareGatewayFactoryProvider;

  private Provider<LoginActivityFactory> provideLoginActivityFactoryProvider;

  private Provider<ICachedRemoteFileMgr> provideCachedRemoteFileMgrProvider;

  private Provider<PermissionQuery> providePermissionQueryProvider;

  private Provider<PasswordProtectionController> providePasswordProtectionControllerProvider;

  private Provider<PdfViewer> providePdfViewerProvider;

  private Provider<NetworkStateChangeObserver> provideNetworkStateChangeObserverProvider;

  private Provider<GetFileGatewayFactory> provideDefaultGetFileGatewayFactoryProvider;

  private Provider<LocalizedErrorMessageFactory> provideLocalizedErrorMessageFactoryProvider;

  private Provider<EvmelixPathProvider> provideEvmeLixPathProvider;

  private Provider<IUserSpaceInfoLoader> provideIUserSpaceInfoLoaderProvider;

  private Provider<GetShareLinkGatewayFactory> provideGetShareLinkGatewayFactoryProvider;

  private Provider<GetShareGatewayFactory> provideGetShareGatewayFactoryProvider;

  private Provider<CreateShareLinkGatewayFactory> provideCreateShareLinkGatewayFactoryProvider;

  /**
   * Shares the Transformation type family with the exception transformation above, but maps String
   * to String. It is named as a local-to-remote file path mapping.
   */
  private Provider<Transformation<String, String>> provideLocalToRemoteFilePathTransformationProvider;

  private Provider<FileCacheManager> provideFileCacheManagerProvider;

  private Provider<CacheManager> provideCacheManagerProvider;

  private Provider<Context> provideContextProvider;

  /**
   * The grid and list thumbnail sizes are both ThumbnailSize, and the grid and list image options
   * are both ImageLoaderOptions. Keep each pair aligned by name, grid with grid and list with
   * list.
   */
  private Provider<ThumbnailSize> provideGridItemThumbnailSizeProvider;

  private Provider<ImageLoaderCache> provideLocalImagesCacheImageLoaderCacheProvider;

  private Provider<ImageLoaderOptions> provideGridImageOptionsProvider;

  private Provider<Cache> provideCacheProvider;

  private Provider<DefaultGetThumbnailGatewayFactory> provideDefaultGetThumbnailGatewayFactoryProvider;

  private Provider<DeviceNameProvider> provideDeviceNameProvider;

  private Provider<ImageLoaderOptions> provideListImageOptionsProvider;

  private Provider<ThumbnailSize> provideListItemThumbnailSizeProvider;

  private Provider<GridModeConfig> provideGridModeConfigProvider;

  private Provider<IScreenConfiguration> provideIScreenConfigurationProvider;

  /**
   * Three EntityViewDisplayParamsRepository providers exist. They differ only by the numeric
   * suffix, so the suffix is the sole identifier and must not be renumbered casually.
   */
  private Provider<EntityViewDisplayParamsRepository> provideEntityViewDisplayParamsRepositoryProvider;

  private Provider<FileInfoCollectionOperations> provideFileInfoCollectionOperationsProvider;

  private Provider<MetaGatewayLoader> provideMetaGatewayLoaderProvider;

  private Provider<EntityViewDisplayParamsRepository> provideEntityViewDisplayParamsRepositoryProvider2;

  private Provider<CachedFileProvider<FileInfo>> provideCachedFileProvider;

  /**
   * The encrypted IRemoteFileManager sits beside the default one declared earlier, with the same
   * type. Only the name separates encrypted from plain access.
   */
  private Provider<IRemoteFileManager> provideEncryptedIRemoteFileManagerProvider;

  private Provider<EntityViewDisplayParamsRepository> provideEntityViewDisplayParamsRepositoryProvider3;

  /**
   * The suffix 2 separates this FileInfo paged builder from the ShareLinkEntity builder without a
   * suffix. The two have different generic types despite the similar names.
   */
  private Provider<EntityViewComponentBuilder<FileInfo, PagedDataSource<FileInfo>>> provideEntityViewComponentBuilderProvider2;

  private Provider<NavigationPanelItemsFactory> provideNavigationPanelItemsFactoryProvider;

  private Provider<ViewFactory<EntityItemView<FileInfo>>> provideLoadingThumbnailFactoryProvider;

  private Provider<EntityViewComponentBuilder<ShareLinkEntity, DataSource<List<ShareLinkEntity>>>> provideEntityViewComponentBuilderProvider;

  private Provider<IShareLinksManager> provideIShareLinksManagerProvider;

  private Provider<GetSharesGatewayFactory> provideGetSharesGatewayFactoryProvider;

  private Provider<MigrationModel> provideMigrationModelProvider;

  private Provider<BitmapRepository> provideBitmapRepositoryProvider;

  private Provider<PictureRepository> providePictureRepositoryProvider;

  private Provider<FileRemover> provideFileRemoverProvider;

  private Provider<Migration> provideMigrationProvider;

  private Provider<FileToDatabaseMigration> provideFileToDatabaseMigrationProvider;

  private Provider<NavigationPathModel> provideNavigationPathModelProvider;

  private Provider<NavigationPanelViewEventTracker> provideNavigationPanelViewEventTrackerProvider;

  private Provider<PathProvider> providePathProvider;

  private Provider<IFileInfoDecorator> provideFileInfoDecoratorProvider;

  private Provider<ConnectionInfoProvider> provideConnectionInfoProvider;

  private Provider<ILogAdapter> provideLogAdapterProvider;

  /**
   * The concrete DeviceUidProviderImpl and the DeviceUidProvider interface are held separately.
   * Fetching through each can yield different objects unless they are wired to the same source.
   */
  private Provider<DeviceUidProviderImpl> provideDeviceUidProviderImplProvider;

  private Provider<DeviceUidProvider> provideDeviceUidProvider;

  private Provider<BackupServiceBinder> provideBackupServiceBinderProvider;

  private Provider<Availability> provideMobileInternetAvailabilityProvider;

  private Provider<PreferenceEntityViewDisplayParamsProvider> providePreferenceEntityViewDisplayParamsProvider;

  private Provider<BatteryLevelProvider> provideBatteryLevelProvider;

  private Provider<DeviceSpaceLoader> provideDeviceSpaceLoaderProvider;

  private Provider<BackupSettingsProvider> provideBackupSettingsProvider;

  private Provider<NetworkConnectionManager> provideNetworkConnectionManagerProvider;

  private Provider<FileObserverServiceManager> provideFileObserverServiceManagerProvider;

  private Provider<ImageLoader> provideImageLoaderProvider;

  private Provider<NavigationViewFactory> provideMainScreenNavigationViewFactoryProvider;

  private Provider<BreadcrumbsViewStyleProvider> provideBreadcrumbsViewStyleProvider;

  private Provider<IBaseUtils> provideIBaseUtilsProvider;

  private Provider<EditShareLinkSettings> provideEditShareLinkSettingsProvider;

  private Provider<ChromecastModel> provideChromecastModelProvider;

  private Provider<ChromecastToolbarItemModel> provideChromecastToolbarItemModelProvider;

  private Provider<ChromecastVideoModel> provideChromecastVideoModelProvider;

  private Provider<PidRepository> providePidRepositoryProvider;

  private Provider<BiometricSDK> provideBiometricSDKProvider;

  private Provider<BitmapFileRepository> provideBitmapFileRepositoryProvider;

  /**
   * EncryptionUtils is reachable directly here and also through the Supplier<EncryptionUtils>
   * field declared earlier. They are distinct fields, and either may be used.
   */
  private Provider<EncryptionUtils> provideEncryptionUtilsProvider;

  private Provider<EntityCacheCleaner<FileInfo>> provideEntityCacheCleanerProvider;

  private Provider<FeaturesGatewayFactory> provideFeaturesGatewayFactoryProvider;

  private Provider<GetShareLinksGatewayFactory> provideGetShareLinksGatewayFactoryProvider;

  private Provider<EvmelixPathUtils> provideEvmelixPathUtilsProvider;

  /**
   * Typed only as String, so any String provider fits. The name is the only guard that it supplies
   * the manual backup name.
   */
  private Provider<String> provideManualBackupNameProvider;

  private Provider<MultiplePlayer.Model<FileInfo, PlayerMode.Mode>> provideMultiplePlayerModelProvider;

  private Provider<PdfViewerInitializer> providePdfViewerInitializerProvider;

  /**
   * Predicate over FileInfo that is paired by name with the PDF viewer.
   */
  private Provider<Predicate<FileInfo>> providePdfViewerPredicateProvider;
}
