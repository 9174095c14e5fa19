package com.belnonex.evmelix.dependency_injection.components;
import com.sellalin.zuzik.itemsview.recyclerview.adapter.DataSource;
import com.sellalin.zuzik.itemsview.recyclerview.adapter.PagedDataSource;
import com.belnonex.evmelix.api.bll.encrypting.EncryptedAndCachedGetThumbnailGatewayFactory;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.base.ForceLogoutSupportActivity_MembersInjector;
import com.belnonex.evmelix.base.spyableactivity.BaseSpyableActivity_MembersInjector;
import com.belnonex.evmelix.bll.clipboard.ClipboardProcessingPredicate;
import com.belnonex.evmelix.chromecast.ChromecastModel;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.biometric.BiometricSDK;
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.core.exception.TryCatchExceptionHandler;
import com.belnonex.evmelix.core.logger.Logger;
import com.belnonex.evmelix.core.manager.interfaces.CacheManager;
import com.belnonex.evmelix.core.manager.interfaces.IFavoritesController;
import com.belnonex.evmelix.core.manager.interfaces.ThumbnailCacheManager;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.core.oauth.OAuthPreferenceManager;
import com.belnonex.evmelix.core.oauth.settings.SecureEncryptor;
import com.belnonex.evmelix.core.repository.PidRepository;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSize;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSizeCalculator;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityViewComponentBuilder;
import com.belnonex.evmelix.loading.upload.BackgroundJobFactory;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import com.belnonex.evmelix.loading.upload.UploadEditedPdfFileModel;
import com.belnonex.evmelix.loading.upload.UploadEditedPdfFileModel_MembersInjector;
import com.belnonex.evmelix.loading.upload.loading_model.FilesLoadingModel;
import com.belnonex.evmelix.loading.upload.lock_manager.LockManager;
import com.belnonex.evmelix.password_protection.presentation.PasswordProtectionFragmentImpl;
import com.belnonex.evmelix.password_protection.presentation.PasswordProtectionFragmentImpl_MembersInjector;
import com.belnonex.evmelix.password_protection.presentation.SetPinCodeActivity;
import com.belnonex.evmelix.password_protection.presentation.SetPinCodeActivity_MembersInjector;
import com.belnonex.evmelix.pdfviewer.soldebex.presentation.SoldeBexActivity;
import com.belnonex.evmelix.pdfviewer.soldebex.presentation.SoldeBexActivity_MembersInjector;
import com.belnonex.evmelix.picture_viewer.image_loader.FilesImagePreviewLoader;
import com.belnonex.evmelix.picture_viewer.image_loader.FilesImagePreviewLoader_MembersInjector;
import com.belnonex.evmelix.picture_viewer.loadablepreview.LoadablePicturePreview;
import com.belnonex.evmelix.picture_viewer.loadablepreview.LoadablePicturePreview_MembersInjector;
import com.belnonex.evmelix.picture_viewer.presentation.FilesPicturesViewerPresenter;
import com.belnonex.evmelix.picture_viewer.presentation.FilesPicturesViewerPresenter_MembersInjector;
import com.belnonex.evmelix.picture_viewer.presentation.PicturePreviewerPresenter;
import com.belnonex.evmelix.picture_viewer.presentation.PicturePreviewerPresenter_MembersInjector;
import com.belnonex.evmelix.picture_viewer.presentation.PicturesViewerActivity;
import com.belnonex.evmelix.picture_viewer.presentation.PicturesViewerActivity_MembersInjector;
import com.belnonex.evmelix.picture_viewer.source_provider.PictureViewerSourceFactory;
import com.belnonex.evmelix.picture_viewer.source_provider.PictureViewerSourceFactory_MembersInjector;
import com.belnonex.evmelix.picture_viewer.source_provider.SearchPictureViewerSourceProvider;
import com.belnonex.evmelix.picture_viewer.source_provider.SearchPictureViewerSourceProvider_MembersInjector;
import com.belnonex.evmelix.repository.RemoteFileInfoRepository;
import com.belnonex.evmelix.search.SearchRepository;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.tracking.TrackingEvent;
import com.belnonex.evmelix.tracking.TrackingPage;
import com.belnonex.evmelix.tracking.interfaces.EventTracker;
import com.belnonex.evmelix.utils.PathUtils;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.cached_provider.QuickTourCleaner;
import com.belnonex.evmelix.views.entity_view.screen.remote_picker.RemotePickerPublicFilesViewFactory;
import com.belnonex.evmelix.views.entity_view.screen.remote_picker.RemotePickerPublicFilesViewFactory_MembersInjector;
import com.belnonex.evmelix.views.entity_view.screen.search.SearchFileViewFactory;
import com.belnonex.evmelix.views.entity_view.screen.search.SearchFileViewFactory_MembersInjector;
import com.belnonex.evmelix.views.navigation_view.title_loader.FilesNavigationViewAsyncTitleLoader;
import com.belnonex.evmelix.views.navigation_view.title_loader.FilesNavigationViewAsyncTitleLoader_MembersInjector;
import com.belnonex.evmelix.views.picturegallery.PictureMetaInfoProvider;
import com.belnonex.evmelix.views.picturegallery.PictureMetaInfoProvider_MembersInjector;
import dagger.internal.DoubleCheck;

import io.reactivex.Scheduler;

import java.util.List;

import javax.inject.Provider;

/**
 * Dependency graph for the application. Each inject method below fills the injectable members of
 * an instance that was created elsewhere (an activity, fragment or view factory) and returns that
 * same instance, so callers may chain on the result. Fields typed Provider hold bindings; calling
 * get() on one is what yields an instance, and whether two calls return the same object depends on
 * how that binding was scoped.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
    private Provider<BackgroundJobFactory> backgroundJobFactoryProvider;
    private Provider<EncryptedAndCachedGetThumbnailGatewayFactory>
            encryptedAndCachedGetThumbnailGatewayFactoryProvider;
    private Provider<PathUtils> pathUtilsProvider;
    private Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider;
    private Provider<BiometricSDK> provideBiometricSDKProvider;
    private Provider<CacheManager> provideCacheManagerProvider;
    private Provider<ChromecastModel> provideChromecastModelProvider;
    private Provider<ClipboardProcessingPredicate> provideClipboardProcessingPredicateProvider;
    /**
     * Two ApiClientWrapper bindings share a type, so the field names are the only thing that keeps
     * them apart. The search screen uses the with-timeout one and the picture viewer uses the
     * default one; swapping them compiles without complaint.
     */
    private Provider<ApiClientWrapper> provideDefaultApiClientWrapperProvider;
    private Provider<EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>>>
            provideDefaultRemotePickerPublicFilesScreenEntityViewComponentBuilderProvider;
    private Provider<ApiClientWrapper> provideDefaultWithTimeoutApiClientWrapperProvider;
    private Provider<EventTracker<TrackingPage, TrackingEvent>> provideEventTrackerProvider;
    private Provider<IFavoritesController> provideFavoritesControllerProvider;
    private Provider<Scheduler> provideFavoritesDatabaseSchedulerProvider;
    private Provider<IFileInfoDecorator> provideFileInfoDecoratorProvider;
    private Provider<FilesLoadingModel<ProgressDisplayViewService>> provideFilesLoadingModelProvider;
    private Provider<ThumbnailSize> provideGridItemThumbnailSizeProvider;
    private Provider<LockManager<String>> provideLockManagerProvider;
    private Provider<Logger> provideLoggerProvider;
    private Provider<OAuthPreferenceManager> provideOAuthPreferenceManagerProvider;
    private Provider<EntityViewComponentBuilder<FileInfo, PagedDataSource<FileInfo>>>
            providePagedRemotePickerPublicFilesScreenEntityViewComponentBuilderProvider;
    private Provider<PidRepository> providePidRepositoryProvider;
    private Provider<RemoteFileInfoRepository> provideRemoteFileInfoRepositoryProvider;
    private Provider<EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>>>
            provideSearchFilesScreenEntityViewComponentBuilderProvider;
    private Provider<SearchRepository> provideSearchRepositoryProvider;
    private Provider<SecureEncryptor> provideSecureEncryptorProvider;
    /**
     * Two MessageBuilderFactory bindings also share a type. Most screens get the snack bar one,
     * but SoldeBexActivity gets the toast one, so keep the right provider when editing.
     */
    private Provider<MessageBuilderFactory> provideSnackBarMessageBuilderFactoryProvider;
    private Provider<ThumbnailCacheManager<FileInfo>> provideThumbnailCacheManagerProvider;
    private Provider<ThumbnailSizeCalculator> provideThumbnailSizeCalculatorProvider;
    private Provider<MessageBuilderFactory> provideToastMessageBuilderFactoryProvider;
    private Provider<TryCatchExceptionHandler> provideTryCatchExceptionHandlerProvider;
    private Provider<QuickTourCleaner> quickTourCleanerProvider;

    /**
     * Members are set through static MembersInjector helpers instead of constructors, so the
     * instance is not fully usable until this method returns. Anything the factory reads in its
     * own constructor will still be null at that point.
     */
    private RemotePickerPublicFilesViewFactory injectRemotePickerPublicFilesViewFactory(
        RemotePickerPublicFilesViewFactory remotePickerPublicFilesViewFactory) {
      RemotePickerPublicFilesViewFactory_MembersInjector
          .injectEncryptedRemoteFilePathPredicate(remotePickerPublicFilesViewFactory, encryptedRemoteFilePathPredicate());
      RemotePickerPublicFilesViewFactory_MembersInjector
          .injectPathProvider(remotePickerPublicFilesViewFactory, evmelixPathProvider());
      // The component builders and the quick tour cleaner are wrapped in DoubleCheck.lazy. The
      // provider is only consulted on the first get() of the resulting Lazy, and the value is then
      // cached for that Lazy. A screen that never needs the paged or the default builder therefore
      // never builds it. Each call to this method makes a new Lazy, so separate factory instances
      // do not share the cached value.
      RemotePickerPublicFilesViewFactory_MembersInjector
          .injectDefaultComponentBuilder(remotePickerPublicFilesViewFactory,
              DoubleCheck.lazy(provideDefaultRemotePickerPublicFilesScreenEntityViewComponentBuilderProvider));
      RemotePickerPublicFilesViewFactory_MembersInjector
          .injectPagedComponentBuilder(remotePickerPublicFilesViewFactory,
              DoubleCheck.lazy(providePagedRemotePickerPublicFilesScreenEntityViewComponentBuilderProvider));
      RemotePickerPublicFilesViewFactory_MembersInjector
          .injectQtCleaner(remotePickerPublicFilesViewFactory, DoubleCheck.lazy(quickTourCleanerProvider));
      return remotePickerPublicFilesViewFactory;
    }

    /**
     * The thumbnail cache manager, API client and pid repository are resolved right away with
     * get(). Only the component builder and quick tour cleaner are deferred through Lazy.
     */
    private SearchFileViewFactory injectSearchFileViewFactory(
        SearchFileViewFactory searchFileViewFactory) {
      SearchFileViewFactory_MembersInjector
          .injectThumbnailCacheManager(searchFileViewFactory, provideThumbnailCacheManagerProvider.get());
      SearchFileViewFactory_MembersInjector
          .injectThumbnailCacheCleaner(searchFileViewFactory, entityCacheCleaner());
      SearchFileViewFactory_MembersInjector
          .injectNetworkAvailability(searchFileViewFactory, networkAvailability());
      // This factory uses the with-timeout client wrapper, not the default one used by the picture
      // viewer classes.
      SearchFileViewFactory_MembersInjector
          .injectApiClientWrapper(searchFileViewFactory, provideDefaultWithTimeoutApiClientWrapperProvider.get());
      SearchFileViewFactory_MembersInjector
          .injectPidRepository(searchFileViewFactory, providePidRepositoryProvider.get());
      SearchFileViewFactory_MembersInjector
          .injectEncryptedRemoteFilePathPredicate(searchFileViewFactory, encryptedRemoteFilePathPredicate());
      SearchFileViewFactory_MembersInjector
          .injectComponentBuilder(searchFileViewFactory,
              DoubleCheck.lazy(provideSearchFilesScreenEntityViewComponentBuilderProvider));
      SearchFileViewFactory_MembersInjector
          .injectPathProvider(searchFileViewFactory, evmelixPathProvider());
      SearchFileViewFactory_MembersInjector
          .injectQtCleaner(searchFileViewFactory, DoubleCheck.lazy(quickTourCleanerProvider));
      return searchFileViewFactory;
    }

    private FilesNavigationViewAsyncTitleLoader injectFilesNavigationViewAsyncTitleLoader(
        FilesNavigationViewAsyncTitleLoader filesNavigationViewAsyncTitleLoader) {
      FilesNavigationViewAsyncTitleLoader_MembersInjector
          .injectRemoteFileInfoRepository(filesNavigationViewAsyncTitleLoader, provideRemoteFileInfoRepositoryProvider.get());
      FilesNavigationViewAsyncTitleLoader_MembersInjector
          .injectLogger(filesNavigationViewAsyncTitleLoader, provideLoggerProvider.get());
      return filesNavigationViewAsyncTitleLoader;
    }

    /**
     * The set-PIN screen and the password protection fragment both receive
     * pinProtectionSettingsEventTracker(), the snack bar factory, the secure encryptor and the
     * preference settings manager. Keep the two in step when changing one.
     */
    private SetPinCodeActivity injectSetPinCodeActivity(SetPinCodeActivity setPinCodeActivity) {
      SetPinCodeActivity_MembersInjector
          .injectEventTracker(setPinCodeActivity, pinProtectionSettingsEventTracker());
      SetPinCodeActivity_MembersInjector
          .injectMessageBuilderFactory(setPinCodeActivity, provideSnackBarMessageBuilderFactoryProvider.get());
      SetPinCodeActivity_MembersInjector
          .injectSecureEncryptor(setPinCodeActivity, provideSecureEncryptorProvider.get());
      SetPinCodeActivity_MembersInjector
          .injectPreferenceSettingsManager(setPinCodeActivity, preferenceSettingsManagerProvider.get());
      return setPinCodeActivity;
    }

    /**
     * This is the only target that also gets the unlock tracker and the biometric SDK on top of
     * the settings tracker.
     */
    private PasswordProtectionFragmentImpl injectPasswordProtectionFragmentImpl(
        PasswordProtectionFragmentImpl passwordProtectionFragmentImpl) {
      PasswordProtectionFragmentImpl_MembersInjector
          .injectEventTracker(passwordProtectionFragmentImpl, pinProtectionSettingsEventTracker());
      PasswordProtectionFragmentImpl_MembersInjector
          .injectUnlockPinCodeEventTracker(passwordProtectionFragmentImpl, unlockPinCodeEventTracker());
      PasswordProtectionFragmentImpl_MembersInjector
          .injectBiometricSDK(passwordProtectionFragmentImpl, provideBiometricSDKProvider.get());
      PasswordProtectionFragmentImpl_MembersInjector
          .injectMessageBuilderFactory(passwordProtectionFragmentImpl, provideSnackBarMessageBuilderFactoryProvider.get());
      PasswordProtectionFragmentImpl_MembersInjector
          .injectSecureEncryptor(passwordProtectionFragmentImpl, provideSecureEncryptorProvider.get());
      PasswordProtectionFragmentImpl_MembersInjector
          .injectPreferenceSettingsManager(passwordProtectionFragmentImpl, preferenceSettingsManagerProvider.get());
      return passwordProtectionFragmentImpl;
    }

    /**
     * Injection order follows the class hierarchy. ForceLogoutSupportActivity members go in first,
     * then BaseSpyableActivity, then SoldeBexActivity's own members. Code in a subclass injector
     * may therefore rely on the base members already being set.
     */
    private SoldeBexActivity injectSoldeBexActivity(SoldeBexActivity soldeBexActivity) {
      ForceLogoutSupportActivity_MembersInjector.injectContext(soldeBexActivity, context());
      ForceLogoutSupportActivity_MembersInjector.injectErrorTracker(soldeBexActivity, errorTracker());
      BaseSpyableActivity_MembersInjector.injectTracker(soldeBexActivity, provideEventTrackerProvider.get());
      // Unlike the other screens here, this activity gets the toast message builder factory.
      SoldeBexActivity_MembersInjector.injectMessageBuilderFactory(soldeBexActivity, provideToastMessageBuilderFactoryProvider.get());
      SoldeBexActivity_MembersInjector.injectModel(soldeBexActivity, model5());
      return soldeBexActivity;
    }

    /**
     * The upload model shares entityCacheCleaner(), folderPermissionLoader() and
     * taltaFenFilePredicate() with other targets. Whether these calls return shared or fresh
     * instances is decided by those methods, not here.
     */
    private UploadEditedPdfFileModel injectUploadEditedPdfFileModel(
        UploadEditedPdfFileModel uploadEditedPdfFileModel) {
      UploadEditedPdfFileModel_MembersInjector
          .injectFilesLoadingModel(uploadEditedPdfFileModel, provideFilesLoadingModelProvider.get());
      UploadEditedPdfFileModel_MembersInjector
          .injectLogger(uploadEditedPdfFileModel, provideLoggerProvider.get());
      UploadEditedPdfFileModel_MembersInjector
          .injectFolderPermissionLoader(uploadEditedPdfFileModel, folderPermissionLoader());
      UploadEditedPdfFileModel_MembersInjector
          .injectMessageBuilderFactory(uploadEditedPdfFileModel, provideSnackBarMessageBuilderFactoryProvider.get());
      UploadEditedPdfFileModel_MembersInjector
          .injectLockManager(uploadEditedPdfFileModel, provideLockManagerProvider.get());
      UploadEditedPdfFileModel_MembersInjector
          .injectThumbnailCacheCleaner(uploadEditedPdfFileModel, entityCacheCleaner());
      UploadEditedPdfFileModel_MembersInjector
          .injectTaltaFenFilePredicate(uploadEditedPdfFileModel, taltaFenFilePredicate());
      UploadEditedPdfFileModel_MembersInjector
          .injectBackgroundJobFactory(uploadEditedPdfFileModel, backgroundJobFactoryProvider.get());
      return uploadEditedPdfFileModel;
    }

    /**
     * The same base-first order applies as in injectSoldeBexActivity: ForceLogoutSupportActivity,
     * then BaseSpyableActivity, then the members declared on PicturesViewerActivity.
     */
    private PicturesViewerActivity injectPicturesViewerActivity(
        PicturesViewerActivity picturesViewerActivity) {
      ForceLogoutSupportActivity_MembersInjector.injectContext(picturesViewerActivity, context());
      ForceLogoutSupportActivity_MembersInjector.injectErrorTracker(picturesViewerActivity, errorTracker());
      BaseSpyableActivity_MembersInjector.injectTracker(picturesViewerActivity, provideEventTrackerProvider.get());
      PicturesViewerActivity_MembersInjector
          .injectPictureViewerEventTrackerFactory(picturesViewerActivity, pictureViewerEventTrackerFactory());
      PicturesViewerActivity_MembersInjector
          .injectFavoritesController(picturesViewerActivity, provideFavoritesControllerProvider.get());
      PicturesViewerActivity_MembersInjector
          .injectMessageBuilderFactory(picturesViewerActivity, provideSnackBarMessageBuilderFactoryProvider.get());
      PicturesViewerActivity_MembersInjector
          .injectFileInfoDecorator(picturesViewerActivity, provideFileInfoDecoratorProvider.get());
      PicturesViewerActivity_MembersInjector
          .injectCachedRemoteFileMgr(picturesViewerActivity, cachedRemoteFileMgr());
      PicturesViewerActivity_MembersInjector
          .injectChromecastModel(picturesViewerActivity, provideChromecastModelProvider.get());
      PicturesViewerActivity_MembersInjector
          .injectFolderPermissionLoader(picturesViewerActivity, folderPermissionLoader());
      PicturesViewerActivity_MembersInjector
          .injectClipboardProcessingPredicate(picturesViewerActivity, provideClipboardProcessingPredicateProvider.get());
      PicturesViewerActivity_MembersInjector
          .injectTaltaFenFilePredicate(picturesViewerActivity, taltaFenFilePredicate());
      PicturesViewerActivity_MembersInjector
          .injectLogger(picturesViewerActivity, provideLoggerProvider.get());
      return picturesViewerActivity;
    }

    private LoadablePicturePreview injectLoadablePicturePreview(
        LoadablePicturePreview loadablePicturePreview) {
      // The presenter is produced per call by
      // loadablePicturePreviewPresenterOfFilesImagePreviewLoader(), not taken from a Provider
      // field.
      LoadablePicturePreview_MembersInjector
          .injectPresenter(loadablePicturePreview, loadablePicturePreviewPresenterOfFilesImagePreviewLoader());
      return loadablePicturePreview;
    }

    /**
     * This sets only the four members declared on PicturePreviewerPresenter.
     * injectFilesPicturesViewerPresenter repeats these same four calls for its subclass, so a
     * member added here must be added there too.
     */
    private PicturePreviewerPresenter injectPicturePreviewerPresenter(
        PicturePreviewerPresenter picturePreviewerPresenter) {
      PicturePreviewerPresenter_MembersInjector
          .injectChromecastModel(picturePreviewerPresenter, provideChromecastModelProvider.get());
      PicturePreviewerPresenter_MembersInjector
          .injectFavoritesController(picturePreviewerPresenter, provideFavoritesControllerProvider.get());
      PicturePreviewerPresenter_MembersInjector
          .injectMediaPlayerQueuePresenter(picturePreviewerPresenter, playerQueuePresenter());
      PicturePreviewerPresenter_MembersInjector
          .injectLogger(picturePreviewerPresenter, provideLoggerProvider.get());
      return picturePreviewerPresenter;
    }

    /**
     * The PicturePreviewerPresenter injector runs first, for the inherited members, and then the
     * FilesPicturesViewerPresenter injector sets the members the subclass adds. Calling only the
     * subclass injector would leave the inherited chromecast, favorites, queue presenter and
     * logger fields unset.
     */
    private FilesPicturesViewerPresenter injectFilesPicturesViewerPresenter(
        FilesPicturesViewerPresenter filesPicturesViewerPresenter) {
      PicturePreviewerPresenter_MembersInjector
          .injectChromecastModel(filesPicturesViewerPresenter, provideChromecastModelProvider.get());
      PicturePreviewerPresenter_MembersInjector
          .injectFavoritesController(filesPicturesViewerPresenter, provideFavoritesControllerProvider.get());
      PicturePreviewerPresenter_MembersInjector
          .injectMediaPlayerQueuePresenter(filesPicturesViewerPresenter, playerQueuePresenter());
      PicturePreviewerPresenter_MembersInjector
          .injectLogger(filesPicturesViewerPresenter, provideLoggerProvider.get());
      FilesPicturesViewerPresenter_MembersInjector
          .injectFileInfoDecorator(filesPicturesViewerPresenter, provideFileInfoDecoratorProvider.get());
      // The grid item thumbnail size binding is injected here so that preview thumbnails match the
      // size key used by the shared thumbnail cache manager injected just below.
      FilesPicturesViewerPresenter_MembersInjector
          .injectThumbnailSize(filesPicturesViewerPresenter, provideGridItemThumbnailSizeProvider.get());
      FilesPicturesViewerPresenter_MembersInjector
          .injectPictureViewerEventTrackerFactory(filesPicturesViewerPresenter, pictureViewerEventTrackerFactory());
      FilesPicturesViewerPresenter_MembersInjector
          .injectThumbnailCacheManager(filesPicturesViewerPresenter, provideThumbnailCacheManagerProvider.get());
      // This uses the default client wrapper, as do PictureViewerSourceFactory and
      // PictureMetaInfoProvider, not the with-timeout one.
      FilesPicturesViewerPresenter_MembersInjector
          .injectApiClientWrapper(filesPicturesViewerPresenter, provideDefaultApiClientWrapperProvider.get());
      FilesPicturesViewerPresenter_MembersInjector
          .injectOAuthPreferenceManager(filesPicturesViewerPresenter, provideOAuthPreferenceManagerProvider.get());
      FilesPicturesViewerPresenter_MembersInjector
          .injectShareLinksManager(filesPicturesViewerPresenter, iShareLinksManager());
      FilesPicturesViewerPresenter_MembersInjector
          .injectCameraUploadActivationController(filesPicturesViewerPresenter, cameraUploadActivationController());
      FilesPicturesViewerPresenter_MembersInjector
          .injectTryCatchExceptionHandler(filesPicturesViewerPresenter, provideTryCatchExceptionHandlerProvider.get());
      return filesPicturesViewerPresenter;
    }

    /**
     * Three collaborators are injected here: a size calculator, the shared thumbnail cache
     * manager, and the encrypted-and-cached gateway factory used to fetch thumbnails.
     */
    private FilesImagePreviewLoader injectFilesImagePreviewLoader(
        FilesImagePreviewLoader filesImagePreviewLoader) {
      FilesImagePreviewLoader_MembersInjector
          .injectThumbnailSizeCalculator(filesImagePreviewLoader, provideThumbnailSizeCalculatorProvider.get());
      FilesImagePreviewLoader_MembersInjector
          .injectThumbnailCacheManager(filesImagePreviewLoader, provideThumbnailCacheManagerProvider.get());
      FilesImagePreviewLoader_MembersInjector
          .injectGetThumbnailGatewayFactory(filesImagePreviewLoader, encryptedAndCachedGetThumbnailGatewayFactoryProvider.get());
      return filesImagePreviewLoader;
    }

    /**
     * The favorites scheduler is a separate Scheduler binding meant for database work. Passing a
     * different Scheduler would still compile, because the type alone does not distinguish it.
     */
    private PictureViewerSourceFactory injectPictureViewerSourceFactory(
        PictureViewerSourceFactory pictureViewerSourceFactory) {
      PictureViewerSourceFactory_MembersInjector
          .injectApiClientWrapper(pictureViewerSourceFactory, provideDefaultApiClientWrapperProvider.get());
      PictureViewerSourceFactory_MembersInjector
          .injectPidRepository(pictureViewerSourceFactory, providePidRepositoryProvider.get());
      PictureViewerSourceFactory_MembersInjector
          .injectFileInfoDecorator(pictureViewerSourceFactory, provideFileInfoDecoratorProvider.get());
      PictureViewerSourceFactory_MembersInjector
          .injectCachedRemoteFileManager(pictureViewerSourceFactory, cachedRemoteFileMgr());
      PictureViewerSourceFactory_MembersInjector
          .injectNetworkAvailability(pictureViewerSourceFactory, networkAvailability());
      PictureViewerSourceFactory_MembersInjector
          .injectFavoritesScheduler(pictureViewerSourceFactory, provideFavoritesDatabaseSchedulerProvider.get());
      PictureViewerSourceFactory_MembersInjector
          .injectShareLinksManager(pictureViewerSourceFactory, iShareLinksManager());
      PictureViewerSourceFactory_MembersInjector
          .injectFavoritesController(pictureViewerSourceFactory, provideFavoritesControllerProvider.get());
      PictureViewerSourceFactory_MembersInjector
          .injectPathUtils(pictureViewerSourceFactory, pathUtilsProvider.get());
      return pictureViewerSourceFactory;
    }

    /**
     * The search repository is the only dependency of this source provider.
     */
    private SearchPictureViewerSourceProvider injectSearchPictureViewerSourceProvider(
        SearchPictureViewerSourceProvider searchPictureViewerSourceProvider) {
      SearchPictureViewerSourceProvider_MembersInjector
          .injectSearchRepository(searchPictureViewerSourceProvider, provideSearchRepositoryProvider.get());
      return searchPictureViewerSourceProvider;
    }

    /**
     * The cache manager here is the general CacheManager, not the ThumbnailCacheManager used by
     * the preview loader.
     */
    private PictureMetaInfoProvider injectPictureMetaInfoProvider(
        PictureMetaInfoProvider pictureMetaInfoProvider) {
      PictureMetaInfoProvider_MembersInjector
          .injectFileInfoDecorator(pictureMetaInfoProvider, provideFileInfoDecoratorProvider.get());
      PictureMetaInfoProvider_MembersInjector
          .injectCacheManager(pictureMetaInfoProvider, provideCacheManagerProvider.get());
      PictureMetaInfoProvider_MembersInjector
          .injectExifInfoMetaDataPathRetriever(pictureMetaInfoProvider, exifInfoMetaDataPathRetriever());
      PictureMetaInfoProvider_MembersInjector
          .injectApiClientWrapper(pictureMetaInfoProvider, provideDefaultApiClientWrapperProvider.get());
      return pictureMetaInfoProvider;
    }
}
