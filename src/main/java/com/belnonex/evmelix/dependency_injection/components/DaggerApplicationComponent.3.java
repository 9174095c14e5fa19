package com.belnonex.evmelix.dependency_injection.components;

import android.app.Application;

import androidx.documentfile.provider.DocumentFile;
import com.syvera.general.validators.restore_validator.RestoreBackupValidator;
import com.sellalin.zuzik.itemsview.recyclerview.adapter.DataSource;
import com.sellalin.zuzik.navigationview.core.interfaces.NavigationViewFactory;
import com.belnonex.evmelix.activity.filebrowser.RemoteTargetOperationsParams;
import com.belnonex.evmelix.activity.filebrowser.clipboard_source.RemoteFilesSourceStrategy_Factory;
import com.belnonex.evmelix.activity.filebrowser.clipboard_source.TeamfolderFilesSourceStrategy_Factory;
import com.belnonex.evmelix.api.bll.file.transformation.remote_file.RemoteToLocalFilePathTransformationProvider;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.api.oauth.OAuthRefreshTokenManager;
import com.belnonex.evmelix.api.oauth.OAuthRefreshTokenRepository;
import com.belnonex.evmelix.api.oauth.refresh_token.Token;
import com.belnonex.evmelix.auth.RegistrationSettings;
import com.belnonex.evmelix.background.jobs.download_directory.TargetDownloadDirectoryCreator;
import com.belnonex.evmelix.backup.general.validators.restore_validator.RestoreBackupValidatorFactory;
import com.belnonex.evmelix.bll.Upload;
import com.belnonex.evmelix.bll.override_file_predicate.RemoteFileOverridePredicate;
import com.belnonex.evmelix.bll.resource_provider.StringResourceProvider;
import com.belnonex.evmelix.bll.resource_provider.StringResourceProviderImpl;
import com.belnonex.evmelix.bll.upload_factory.UploadFactory;
import com.belnonex.evmelix.bll.upload_factory.UploadFactoryImpl;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.api.dal.PrivateTokenEntity;
import com.belnonex.evmelix.core.api.dal.ShareLinkEntity;
import com.belnonex.evmelix.core.exception.TryCatchExceptionHandler;
import com.belnonex.evmelix.core.interfaces.actions.Transformation;
import com.belnonex.evmelix.core.manager.interfaces.ThumbnailCacheManager;
import com.belnonex.evmelix.core.manager.interfaces.sharelink.ShareLinkFilter;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.core.oauth.settings.SecureEncryptor;
import com.belnonex.evmelix.core.utils.RxConnectionInfo;
import com.belnonex.evmelix.core.utils.availability.Availability;
import com.belnonex.evmelix.core.utils.file_view_display_params.SortType;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailDecoder;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailEncoder;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSize;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSizeCalculator;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityViewComponentBuilder;
import com.belnonex.evmelix.core.views.sort_view.SortViewFactory;
import com.belnonex.evmelix.dal.userinfo.UserSpaceInfoLoader;
import com.belnonex.evmelix.db.room.cache.UserRootFolderDatabaseManager;
import com.belnonex.evmelix.db.room.entity.remote_file_info.RemoteFileInfoDatabaseEntityDao;
import com.belnonex.evmelix.db.room.entity.share_link.ShareLinkDatabaseEntityDao;
import com.belnonex.evmelix.db.room.entity.upload_history.UploadHistoryDao;
import com.belnonex.evmelix.dependency_injection.factories.SharedFilesViewAssistedFactory;
import com.belnonex.evmelix.dependency_injection.modules.AnalitycsModule;
import com.belnonex.evmelix.dependency_injection.modules.ApplicationModule;
import com.belnonex.evmelix.dependency_injection.modules.AuthorizationModule;
import com.belnonex.evmelix.dependency_injection.modules.BackupModule;
import com.belnonex.evmelix.dependency_injection.modules.ClipboardModule;
import com.belnonex.evmelix.dependency_injection.modules.EncryptionModule;
import com.belnonex.evmelix.dependency_injection.modules.EventTrackingModule;
import com.belnonex.evmelix.dependency_injection.modules.FavoritesModule;
import com.belnonex.evmelix.dependency_injection.modules.LocalFilesModule;
import com.belnonex.evmelix.dependency_injection.modules.LoginScreenModule;
import com.belnonex.evmelix.dependency_injection.modules.MessageModule;
import com.belnonex.evmelix.dependency_injection.modules.NetworkingModule;
import com.belnonex.evmelix.dependency_injection.modules.PdfViewerModule;
import com.belnonex.evmelix.dependency_injection.modules.PictureViewerModule;
import com.belnonex.evmelix.dependency_injection.modules.RemoteFilesScreenModule;
import com.belnonex.evmelix.dependency_injection.modules.GalleroModule;
import com.belnonex.evmelix.dependency_injection.modules.SettingsModule;
import com.belnonex.evmelix.dependency_injection.modules.ShareLinkModule;
import com.belnonex.evmelix.dependency_injection.modules.StartScreenModule;
import com.belnonex.evmelix.dependency_injection.modules.TeamFolderModule;
import com.belnonex.evmelix.dependency_injection.modules.ThumbnailsModule;
import com.belnonex.evmelix.dependency_injection.modules.UploadModule;
import com.belnonex.evmelix.dependency_injection.modules.UtilsModule;
import com.belnonex.evmelix.dependency_injection.modules.ViewModule;
import com.belnonex.evmelix.dependency_injection.modules.WelcomeScreenModule;
import com.belnonex.evmelix.dialogs.stylized.tracking.DeleteFilesEventTracker;
import com.belnonex.evmelix.entity_view.entity_gateway.share.ShareFilesGatewayFactory;
import com.belnonex.evmelix.entity_view.external_resource_gateway.RemoteFileThumbnailGatewayFactory;
import com.belnonex.evmelix.loading.camera_upload.preparator.RemoteFileStructure;
import com.belnonex.evmelix.loading.camera_upload.structure.UploadDirectoryCreator_Factory;
import com.belnonex.evmelix.loading.camera_upload.structure.UploadPathsProvider;
import com.belnonex.evmelix.loading.upload.UploadEditedPdfFileModel;
import com.belnonex.evmelix.manager.ResourceManager;
import com.belnonex.evmelix.manager.ThumbnailCacheManagerImpl;
import com.belnonex.evmelix.manager.merger.RemoteFileInfoCacheMerger;
import com.belnonex.evmelix.manager.permission.RemotePermissionManager;
import com.belnonex.evmelix.manager.permission.TeamfolderAvailability;
import com.belnonex.evmelix.manager.sharelink.ShareLinksManager;
import com.belnonex.evmelix.manager.temp_directory_cleaner.TempDirectoryCleaner;
import com.belnonex.evmelix.memory_utils.RAMemoryCleaner;
import com.belnonex.evmelix.migration.thumbnails_migration.ThumbnailsWithOverlayMigration;
import com.belnonex.evmelix.migration.x64.X64BitMigration;
import com.belnonex.evmelix.repository.RemoteFileInfoRepository;
import com.belnonex.evmelix.repository.Repository;
import com.belnonex.evmelix.repository.ShareLinkEntityRepository;
import com.belnonex.evmelix.review.UserReview;
import com.belnonex.evmelix.gallero.GalleroController;
import com.belnonex.evmelix.gallero.camera.GalleroCameraComponent;
import com.belnonex.evmelix.gallero.crop.GalleroCropComponent;
import com.belnonex.evmelix.gallero.gallery.GalleroGalleryComponent;
import com.belnonex.evmelix.gallero.image_saving.GalleroImageSaveComponent;
import com.belnonex.evmelix.gallero.license_loader.GalleroLicenseLoader;
import com.belnonex.evmelix.gallero.ocr.GalleroOcrComponent;
import com.belnonex.evmelix.gallero.repository.GalleroRepositoryComponent;
import com.belnonex.evmelix.gallero.upload_bundle_provider.GalleroUploadTargetProvider;
import com.belnonex.evmelix.search.SearchRepository;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail.video.VideoFileThumbnail;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail.video.VideoThumbnailSetter;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail_provider.storage_counter.StorageThumbnailCounter;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail_provider.storage_provider.StorageThumbnailProvider;
import com.belnonex.evmelix.settings.presentation.view_model.SettingsViewModel;
import com.belnonex.evmelix.tracking.param.session.SessionProvider;
import com.belnonex.evmelix.tracking.webtrek.WebtrekEventTracker;
import com.belnonex.evmelix.upload.UploadExceptionTransformation;
import com.belnonex.evmelix.utils.ApplicationNameProvider;
import com.belnonex.evmelix.utils.view_model.TypedViewModelProvider;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.loading_event.QuickTourLoadingEventBus;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.cached_provider.QuickTourCachedThumbnailsProvider;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.cached_provider.QuickTourCleaner;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.remote_provider.RemoteThumbnailJobManager;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.remote_provider.RemoteThumbnailProvider;
import com.belnonex.evmelix.views.entity_view.screen.share.ShareFilesViewFactory_Factory;
import com.belnonex.evmelix.views.search.SearchHistoryModel;
import com.belnonex.evmelix.views.search.SearchHistoryModelImpl;
import com.belnonex.evmelix.views.search.repository.SearchHistoryRepository;
import com.belnonex.evmelix.views.search.repository.SearchHistoryRepositoryImpl;
import com.belnonex.evmelix.views.uploadstatus.UploadMessageManager;
import com.dorrero.develop.scanbotlibrary.GalleroSDKProvider;
import com.dorrero.develop.scanbotlibrary.repository.GalleroRepositoryFacade;

import io.reactivex.Scheduler;

import java.util.List;

import javax.inject.Provider;

/**
 * Root application component; every provider field below is instance state, so each built
 * component keeps its own graph, and an object scoped to this component is shared only among
 * dependents resolved through the same instance.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Refresh token manager typed on PrivateTokenEntity; the decorator provider below is typed on
   * Token, so the two are not interchangeable.
   */
  private Provider<OAuthRefreshTokenManager<PrivateTokenEntity>> providePrivateFolderRefreshTokenManagerProvider;

  /**
   * Refresh token manager typed on Token, kept apart from the PrivateTokenEntity manager above.
   */
  private Provider<OAuthRefreshTokenManager<Token>> providePrivateRefreshTokenManagerDecoratorProvider;

  private Provider<OAuthRefreshTokenRepository<PrivateTokenEntity>> providePrivateTokenRepositoryProvider;

  /**
   * NavigationViewFactory is bound more than once (public, remote and search files tabs); the
   * field name alone tells which tab's factory a consumer gets.
   */
  private Provider<NavigationViewFactory> providePublicFilesTabNavigationViewFactoryProvider;

  private Provider<ThumbnailSize> provideQuickTourItemThumbnailSizeProvider;

  private Provider<QuickTourLoadingEventBus> provideQuickTourLoadingEventBusProvider;

  /**
   * Provides a boxed Integer, so a consumer unboxing the value gets a NullPointerException if the
   * binding supplies null.
   */
  private Provider<Integer> provideQuickTourQuantityProvider;

  private Provider<RegistrationSettings> provideRegistrationSettingsProvider;

  private Provider<RemoteFileInfoCacheMerger> provideRemoteFileInfoCacheMergerProvider;

  private Provider<RemoteFileInfoDatabaseEntityDao> provideRemoteFileInfoDatabaseEntityDaoProvider;

  private Provider<RemoteFileInfoRepository> provideRemoteFileInfoRepositoryProvider;

  private Provider<RemoteFileThumbnailGatewayFactory> provideRemoteFileThumbnailGatewayFactoryProvider;

  private Provider<DeleteFilesEventTracker> provideRemoteFilesScreenDeleteFilesEventTrackerProvider;

  /**
   * Remote files tab variant of NavigationViewFactory; must not be confused with the public or
   * search tab bindings.
   */
  private Provider<NavigationViewFactory> provideRemoteFilesTabNavigationViewFactoryProvider;

  private Provider<RemotePermissionManager> provideRemotePermissionManagerProvider;

  private Provider<Repository<RemoteTargetOperationsParams>> provideRemoteTargetOperationsParamsRepositoryProvider;

  private Provider<Transformation<String, String>> provideRemoteToLocalFilePathTransformationProvider;

  private Provider<ResourceManager> provideResourceManagerProvider;

  private Provider<RestoreBackupValidator> provideRestoreBackupValidatorProvider;

  private Provider<RxConnectionInfo> provideRxConnectionInfoProvider;

  private Provider<GalleroCameraComponent> provideGalleroCameraComponentProvider;

  private Provider<GalleroController> provideGalleroControllerProvider;

  private Provider<GalleroCropComponent> provideGalleroCropComponentProvider;

  /**
   * Availability is bound several times (Gallero feature, Gallero license, team folder, Wi-Fi);
   * each field is a separate binding of the same interface.
   */
  private Provider<Availability> provideGalleroFeatureAvailabilityProvider;

  private Provider<GalleroGalleryComponent> provideGalleroGalleryComponentProvider;

  private Provider<GalleroImageSaveComponent> provideGalleroImageSaveComponentProvider;

  private Provider<ApiClientWrapper> provideGalleroLicenseApiClientWrapperProvider;

  /**
   * Gallero license availability; distinct from the Gallero feature availability above.
   */
  private Provider<Availability> provideGalleroLicenseAvailabilityProvider;

  private Provider<GalleroLicenseLoader> provideGalleroLicenseLoaderProvider;

  private Provider<GalleroOcrComponent> provideGalleroOcrComponentProvider;

  private Provider<GalleroRepositoryComponent> provideGalleroRepositoryComponentProvider;

  private Provider<GalleroRepositoryFacade> provideGalleroRepositoryFacadeProvider;

  private Provider<GalleroSDKProvider> provideGalleroSDKProvider;

  private Provider<GalleroUploadTargetProvider> provideGalleroUploadTargetProvider;

  private Provider<EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>>> provideSearchFilesScreenEntityViewComponentBuilderProvider;

  /**
   * Search files tab variant of NavigationViewFactory.
   */
  private Provider<NavigationViewFactory> provideSearchFilesTabNavigationViewFactoryProvider;

  /**
   * Interface-typed SearchHistoryModel provider, paired with the SearchHistoryModelImpl provider
   * further down.
   */
  private Provider<SearchHistoryModel> provideSearchHistoryModelProvider;

  /**
   * Interface-typed SearchHistoryRepository provider, paired with the SearchHistoryRepositoryImpl
   * provider further down.
   */
  private Provider<SearchHistoryRepository> provideSearchHistoryRepositoryProvider;

  private Provider<SearchRepository> provideSearchRepositoryProvider;

  private Provider<SecureEncryptor> provideSecureEncryptorProvider;

  private Provider<SessionProvider> provideSessionProvider;

  private Provider<TypedViewModelProvider<SettingsViewModel>> provideSettingsViewModelProvider;

  private Provider<ShareLinkDatabaseEntityDao> provideShareLinkDatabaseEntityDaoProvider;

  private Provider<ShareLinkEntityRepository> provideShareLinkEntityRepositoryProvider;

  private Provider<ShareLinkFilter<ShareLinkEntity>> provideShareLinkFilterProvider;

  /**
   * MessageBuilderFactory has snack bar, toast and upload snack bar bindings; each field must stay
   * wired to its own variant.
   */
  private Provider<MessageBuilderFactory> provideSnackBarMessageBuilderFactoryProvider;

  private Provider<SortViewFactory<SortType>> provideSortViewFactoryProvider;

  /**
   * Interface-typed provider; the concrete StringResourceProviderImpl provider is held separately,
   * so the two fields resolve to separate bindings.
   */
  private Provider<StringResourceProvider> provideStringResourceProvider;

  private Provider<TargetDownloadDirectoryCreator<DocumentFile>> provideTargetDownloadDirectoryCreatorProvider;

  /**
   * Team folder availability exposed as the Availability interface; the concrete
   * TeamfolderAvailability provider is held separately below.
   */
  private Provider<Availability> provideTeamfolderAvailabilityProvider;

  private Provider<TempDirectoryCleaner> provideTempDirectoryCleanerProvider;

  /**
   * Interface-typed ThumbnailCacheManager provider for FileInfo, paired with the
   * ThumbnailCacheManagerImpl provider below.
   */
  private Provider<ThumbnailCacheManager<FileInfo>> provideThumbnailCacheManagerProvider;

  private Provider<ThumbnailDecoder> provideThumbnailDecoderProvider;

  private Provider<ThumbnailEncoder> provideThumbnailEncoderProvider;

  private Provider<ThumbnailSizeCalculator> provideThumbnailSizeCalculatorProvider;

  /**
   * Toast variant of MessageBuilderFactory.
   */
  private Provider<MessageBuilderFactory> provideToastMessageBuilderFactoryProvider;

  private Provider<TryCatchExceptionHandler> provideTryCatchExceptionHandlerProvider;

  private Provider<UploadEditedPdfFileModel> provideUploadEditedPdfFileModelProvider;

  /**
   * Interface-typed UploadFactory provider; UploadFactoryImpl has its own provider field below.
   */
  private Provider<UploadFactory> provideUploadFactoryProvider;

  private Provider<UploadHistoryDao> provideUploadHistoryDaoProvider;

  /**
   * One of two Scheduler providers for the upload history database; see the field after it.
   */
  private Provider<Scheduler> provideUploadHistoryDatabaseSchedulerProvider;

  /**
   * Second Scheduler provider for upload history database work, distinct from the one above; both
   * bind the same type, so they are told apart only by field, and swapping them changes which
   * scheduler a consumer receives.
   */
  private Provider<Scheduler> provideUploadHistoryDatabaseSchedulerProvider2;

  private Provider<UploadMessageManager> provideUploadMessageManagerProvider;

  private Provider<Upload> provideUploadProvider;

  /**
   * A third Scheduler provider, for upload scheduling; since Scheduler is bound several times,
   * each consumer depends on picking the right field.
   */
  private Provider<Scheduler> provideUploadSchedulerSchedulerProvider;

  /**
   * Upload snack bar variant of MessageBuilderFactory.
   */
  private Provider<MessageBuilderFactory> provideUploadSnackBarMessageBuilderFactoryProvider;

  private Provider<UserReview> provideUserReviewProvider;

  private Provider<UserSpaceInfoLoader> provideUserSpaceInfoLoaderProvider;

  private Provider<WebtrekEventTracker> provideWebtrekEventTrackerProvider;

  /**
   * Wi-Fi availability, another binding of the Availability interface.
   */
  private Provider<Availability> provideWifiAvailabilityProvider;

  private Provider<ApplicationNameProvider> providerApplicationNameProvider;

  private Provider<QuickTourCachedThumbnailsProvider> quickTourCachedThumbnailsProvider;

  private Provider<QuickTourCleaner> quickTourCleanerProvider;

  private Provider<RAMemoryCleaner> rAMemoryCleanerProvider;

  private Provider<RemoteFileOverridePredicate> remoteFileOverridePredicateProvider;

  private Provider<RemoteFileStructure> remoteFileStructureProvider;

  /**
   * This field is typed as the concrete RemoteFilesSourceStrategy_Factory rather than Provider, so
   * code reading it gets the factory class itself and not the Provider interface.
   */
  private RemoteFilesSourceStrategy_Factory remoteFilesSourceStrategyProvider;

  private Provider<RemoteThumbnailJobManager> remoteThumbnailJobManagerProvider;

  private Provider<RemoteThumbnailProvider> remoteThumbnailProvider;

  private Provider<RemoteToLocalFilePathTransformationProvider> remoteToLocalFilePathTransformationProvider;

  private Provider<RestoreBackupValidatorFactory> restoreBackupValidatorFactoryProvider;

  private Provider<SearchHistoryModelImpl> searchHistoryModelImplProvider;

  private Provider<SearchHistoryRepositoryImpl> searchHistoryRepositoryImplProvider;

  private Provider<SettingsViewModel> settingsViewModelProvider;

  private Provider<ShareFilesGatewayFactory> shareFilesGatewayFactoryProvider;

  /**
   * Held as the concrete ShareFilesViewFactory_Factory type rather than a Provider; replacing it
   * with another Provider implementation would need the field type changed.
   */
  private ShareFilesViewFactory_Factory shareFilesViewFactoryProvider;

  private Provider<ShareLinksManager> shareLinksManagerProvider;

  private Provider<SharedFilesViewAssistedFactory> sharedFilesViewAssistedFactoryProvider;

  private Provider<StorageThumbnailCounter> storageThumbnailCounterProvider;

  private Provider<StorageThumbnailProvider> storageThumbnailProvider;

  private Provider<StringResourceProviderImpl> stringResourceProviderImplProvider;

  private Provider<TeamfolderAvailability> teamfolderAvailabilityProvider;

  /**
   * Held as the concrete TeamfolderFilesSourceStrategy_Factory type rather than a Provider, like
   * the remote files strategy above.
   */
  private TeamfolderFilesSourceStrategy_Factory teamfolderFilesSourceStrategyProvider;

  private Provider<ThumbnailCacheManagerImpl> thumbnailCacheManagerImplProvider;

  private Provider<ThumbnailsWithOverlayMigration> thumbnailsWithOverlayMigrationProvider;

  /**
   * Held as the concrete UploadDirectoryCreator_Factory type rather than a Provider.
   */
  private UploadDirectoryCreator_Factory uploadDirectoryCreatorProvider;

  private Provider<UploadExceptionTransformation> uploadExceptionTransformationProvider;

  private Provider<UploadFactoryImpl> uploadFactoryImplProvider;

  private Provider<UploadPathsProvider> uploadPathsProvider;

  private Provider<UserRootFolderDatabaseManager> userRootFolderDatabaseManagerProvider;

  private Provider<VideoFileThumbnail> videoFileThumbnailProvider;

  private Provider<VideoThumbnailSetter> videoThumbnailSetterProvider;

  private Provider<X64BitMigration> x64BitMigrationProvider;

  /**
   * Self reference kept as a final field so nested factories can reach this component's providers;
   * it always equals this and is set before any provider field is assigned.
   */
  private final DaggerApplicationComponent applicationComponent = this;

  /**
   * Module instances are final and fixed at construction; bindings they supply are read from these
   * same objects for the life of the component.
   */
  private final BackupModule backupModule;

  private final ApplicationModule applicationModule;

  /**
   * Application instance bound into the graph; it is final and set once at construction.
   */
  private final Application application;

  private final UtilsModule utilsModule;

  private final AnalitycsModule analitycsModule;

  private final NetworkingModule networkingModule;

  private final ClipboardModule clipboardModule;

  private final TeamFolderModule teamFolderModule;

  private final RemoteFilesScreenModule remoteFilesScreenModule;

  private final ShareLinkModule shareLinkModule;

  private final EncryptionModule encryptionModule;

  private final FavoritesModule favoritesModule;

  private final UploadModule uploadModule;

  private final MessageModule messageModule;

  private final LocalFilesModule localFilesModule;

  private final EventTrackingModule eventTrackingModule;

  private final PdfViewerModule pdfViewerModule;

  private final PictureViewerModule pictureViewerModule;

  private final SettingsModule settingsModule;

  private final GalleroModule galleroModule;

  private final ViewModule viewModule;

  private final LoginScreenModule loginScreenModule;

  private final AuthorizationModule authorizationModule;

  private final WelcomeScreenModule welcomeScreenModule;

  /**
   * Fully qualified type name for StartScreenModule even though the same type is also imported;
   * both refer to the same class.
   */
  private final com.belnonex.evmelix.dependency_injection.modules.StartScreenModule startScreenModule;

  private final ThumbnailsModule thumbnailsModule;
}
