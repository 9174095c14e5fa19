/*
 * Fills a FilesPicturesViewerPresenter's injected fields with values from Dagger providers,
 * including the four fields it inherits from PicturePreviewerPresenter. The constructor or
 * create() only stores the thirteen providers; nothing is fetched until injectMembers runs.
 * injectMembers then calls get() on each provider in a fixed order. It sets the inherited fields
 * first, through PicturePreviewerPresenter_MembersInjector's static helpers, and then the
 * subclass's own fields through the static inject methods here. The helpers write straight to
 * package-visible fields, so they only work for classes in this package.
 */
package com.belnonex.evmelix.picture_viewer.presentation;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.chromecast.ChromecastModel;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.core.exception.TryCatchExceptionHandler;
import com.belnonex.evmelix.core.logger.Logger;
import com.belnonex.evmelix.core.manager.interfaces.IFavoritesController;
import com.belnonex.evmelix.core.manager.interfaces.ThumbnailCacheManager;
import com.belnonex.evmelix.core.manager.interfaces.sharelink.IShareLinksManager;
import com.belnonex.evmelix.core.oauth.OAuthPreferenceManager;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSize;
import com.belnonex.evmelix.dependency_injection.qualifiers.Default;
import com.belnonex.evmelix.dependency_injection.qualifiers.thumbnails.GridItem;
import com.belnonex.evmelix.loading.camera_upload.base.CameraUploadActivationController;
import com.belnonex.evmelix.player.PlayerQueuePresenter;
import com.belnonex.evmelix.tracking.picture_previewer_presenter.PictureViewerEventTrackerFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilesPicturesViewerPresenter_MembersInjector implements MembersInjector<FilesPicturesViewerPresenter> {
  /**
   * One provider per injected field, kept for the injector's whole life. None is null-checked, so
   * a null provider only fails with NullPointerException when injectMembers calls its get().
   */
  private final Provider<ChromecastModel> chromecastModelProvider;

  private final Provider<IFavoritesController> favoritesControllerProvider;

  private final Provider<PlayerQueuePresenter> mediaPlayerQueuePresenterProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<IFileInfoDecorator> fileInfoDecoratorProvider;

  private final Provider<ThumbnailSize> thumbnailSizeProvider;

  private final Provider<PictureViewerEventTrackerFactory> pictureViewerEventTrackerFactoryProvider;

  /**
   * The type parameter must match the binding exactly: only a ThumbnailCacheManager bound for
   * FileInfo satisfies this provider.
   */
  private final Provider<ThumbnailCacheManager<FileInfo>> thumbnailCacheManagerProvider;

  private final Provider<ApiClientWrapper> apiClientWrapperProvider;

  private final Provider<OAuthPreferenceManager> oAuthPreferenceManagerProvider;

  private final Provider<IShareLinksManager> shareLinksManagerProvider;

  private final Provider<CameraUploadActivationController> cameraUploadActivationControllerProvider;

  private final Provider<TryCatchExceptionHandler> tryCatchExceptionHandlerProvider;

  /**
   * Only stores its arguments. The parameter order matters because create() and any caller pass
   * the providers by position.
   */
  public FilesPicturesViewerPresenter_MembersInjector(
      Provider<ChromecastModel> chromecastModelProvider,
      Provider<IFavoritesController> favoritesControllerProvider,
      Provider<PlayerQueuePresenter> mediaPlayerQueuePresenterProvider,
      Provider<Logger> loggerProvider, Provider<IFileInfoDecorator> fileInfoDecoratorProvider,
      Provider<ThumbnailSize> thumbnailSizeProvider,
      Provider<PictureViewerEventTrackerFactory> pictureViewerEventTrackerFactoryProvider,
      Provider<ThumbnailCacheManager<FileInfo>> thumbnailCacheManagerProvider,
      Provider<ApiClientWrapper> apiClientWrapperProvider,
      Provider<OAuthPreferenceManager> oAuthPreferenceManagerProvider,
      Provider<IShareLinksManager> shareLinksManagerProvider,
      Provider<CameraUploadActivationController> cameraUploadActivationControllerProvider,
      Provider<TryCatchExceptionHandler> tryCatchExceptionHandlerProvider) {
    this.chromecastModelProvider = chromecastModelProvider;
    this.favoritesControllerProvider = favoritesControllerProvider;
    this.mediaPlayerQueuePresenterProvider = mediaPlayerQueuePresenterProvider;
    this.loggerProvider = loggerProvider;
    this.fileInfoDecoratorProvider = fileInfoDecoratorProvider;
    this.thumbnailSizeProvider = thumbnailSizeProvider;
    this.pictureViewerEventTrackerFactoryProvider = pictureViewerEventTrackerFactoryProvider;
    this.thumbnailCacheManagerProvider = thumbnailCacheManagerProvider;
    this.apiClientWrapperProvider = apiClientWrapperProvider;
    this.oAuthPreferenceManagerProvider = oAuthPreferenceManagerProvider;
    this.shareLinksManagerProvider = shareLinksManagerProvider;
    this.cameraUploadActivationControllerProvider = cameraUploadActivationControllerProvider;
    this.tryCatchExceptionHandlerProvider = tryCatchExceptionHandlerProvider;
  }

  /**
   * Static factory that forwards to the constructor with the same thirteen providers in the same
   * order. It adds no caching or checks.
   */
  public static MembersInjector<FilesPicturesViewerPresenter> create(
      Provider<ChromecastModel> chromecastModelProvider,
      Provider<IFavoritesController> favoritesControllerProvider,
      Provider<PlayerQueuePresenter> mediaPlayerQueuePresenterProvider,
      Provider<Logger> loggerProvider, Provider<IFileInfoDecorator> fileInfoDecoratorProvider,
      Provider<ThumbnailSize> thumbnailSizeProvider,
      Provider<PictureViewerEventTrackerFactory> pictureViewerEventTrackerFactoryProvider,
      Provider<ThumbnailCacheManager<FileInfo>> thumbnailCacheManagerProvider,
      Provider<ApiClientWrapper> apiClientWrapperProvider,
      Provider<OAuthPreferenceManager> oAuthPreferenceManagerProvider,
      Provider<IShareLinksManager> shareLinksManagerProvider,
      Provider<CameraUploadActivationController> cameraUploadActivationControllerProvider,
      Provider<TryCatchExceptionHandler> tryCatchExceptionHandlerProvider) {
    return new FilesPicturesViewerPresenter_MembersInjector(chromecastModelProvider, favoritesControllerProvider, mediaPlayerQueuePresenterProvider, loggerProvider, fileInfoDecoratorProvider, thumbnailSizeProvider, pictureViewerEventTrackerFactoryProvider, thumbnailCacheManagerProvider, apiClientWrapperProvider, oAuthPreferenceManagerProvider, shareLinksManagerProvider, cameraUploadActivationControllerProvider, tryCatchExceptionHandlerProvider);
  }

  /**
   * Each call runs every provider's get() exactly once and assigns the result. Whether two
   * injected presenters share an instance depends on how each binding is scoped, not on this
   * method.
   */
  @Override
  public void injectMembers(FilesPicturesViewerPresenter instance) {
    // The first four fields are declared in PicturePreviewerPresenter, so they are set through its
    // injector's public static helpers rather than duplicated here. They are assigned before the
    // subclass fields.
    PicturePreviewerPresenter_MembersInjector.injectChromecastModel(instance, chromecastModelProvider.get());
    PicturePreviewerPresenter_MembersInjector.injectFavoritesController(instance, favoritesControllerProvider.get());
    PicturePreviewerPresenter_MembersInjector.injectMediaPlayerQueuePresenter(instance, mediaPlayerQueuePresenterProvider.get());
    PicturePreviewerPresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
    // From here on, the fields belong to FilesPicturesViewerPresenter itself.
    injectFileInfoDecorator(instance, fileInfoDecoratorProvider.get());
    injectThumbnailSize(instance, thumbnailSizeProvider.get());
    injectPictureViewerEventTrackerFactory(instance, pictureViewerEventTrackerFactoryProvider.get());
    injectThumbnailCacheManager(instance, thumbnailCacheManagerProvider.get());
    injectApiClientWrapper(instance, apiClientWrapperProvider.get());
    injectOAuthPreferenceManager(instance, oAuthPreferenceManagerProvider.get());
    injectShareLinksManager(instance, shareLinksManagerProvider.get());
    injectCameraUploadActivationController(instance, cameraUploadActivationControllerProvider.get());
    injectTryCatchExceptionHandler(instance, tryCatchExceptionHandlerProvider.get());
  }

  /**
   * Plain field assignment with no null check. A null argument leaves the presenter's field null.
   */
  public static void injectFileInfoDecorator(FilesPicturesViewerPresenter instance,
      IFileInfoDecorator fileInfoDecorator) {
    instance.fileInfoDecorator = fileInfoDecorator;
  }

  /**
   * The GridItem qualifier marks that this ThumbnailSize comes from the binding under that
   * qualifier, not from an unqualified one.
   */
  @GridItem
  public static void injectThumbnailSize(FilesPicturesViewerPresenter instance,
      ThumbnailSize thumbnailSize) {
    instance.thumbnailSize = thumbnailSize;
  }

  /**
   * Stores the tracker factory. Only the factory is injected, not a tracker.
   */
  public static void injectPictureViewerEventTrackerFactory(
      FilesPicturesViewerPresenter instance,
      PictureViewerEventTrackerFactory pictureViewerEventTrackerFactory) {
    instance.pictureViewerEventTrackerFactory = pictureViewerEventTrackerFactory;
  }

  /**
   * Stores the FileInfo thumbnail cache manager as given, with no checks.
   */
  public static void injectThumbnailCacheManager(FilesPicturesViewerPresenter instance,
      ThumbnailCacheManager<FileInfo> thumbnailCacheManager) {
    instance.thumbnailCacheManager = thumbnailCacheManager;
  }

  /**
   * The Default qualifier ties this field to the ApiClientWrapper bound under that qualifier.
   */
  @Default
  public static void injectApiClientWrapper(FilesPicturesViewerPresenter instance,
      ApiClientWrapper apiClientWrapper) {
    instance.apiClientWrapper = apiClientWrapper;
  }

  /**
   * Direct assignment of the OAuth preference manager.
   */
  public static void injectOAuthPreferenceManager(FilesPicturesViewerPresenter instance,
      OAuthPreferenceManager oAuthPreferenceManager) {
    instance.oAuthPreferenceManager = oAuthPreferenceManager;
  }

  /**
   * Direct assignment of the share-links manager.
   */
  public static void injectShareLinksManager(FilesPicturesViewerPresenter instance,
      IShareLinksManager shareLinksManager) {
    instance.shareLinksManager = shareLinksManager;
  }

  /**
   * Direct assignment of the camera-upload activation controller.
   */
  public static void injectCameraUploadActivationController(FilesPicturesViewerPresenter instance,
      CameraUploadActivationController cameraUploadActivationController) {
    instance.cameraUploadActivationController = cameraUploadActivationController;
  }

  /**
   * Direct assignment of the exception handler. It is the last field set by injectMembers.
   */
  public static void injectTryCatchExceptionHandler(FilesPicturesViewerPresenter instance,
      TryCatchExceptionHandler tryCatchExceptionHandler) {
    instance.tryCatchExceptionHandler = tryCatchExceptionHandler;
  }
}
