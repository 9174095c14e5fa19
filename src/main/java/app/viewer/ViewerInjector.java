/*
 * Static setters that write each dependency into one of ImageViewerPresenter's package-private
 * fields, presumably called during the component's inject call in the presenter's constructor.
 * Method names do not always match field names: injectActionHandler sets cacheHandler and
 * injectShareHelper sets sharer.
 */
package app.viewer;

import app.camera.upload2.CameraUploadActivationController;
import app.cache2.BitmapPool;
import app.clipboard.delete.PresenterContract;
import app.lists.FileDownloadUseCase;
import app.network.NetworkChecker;
import app.auth.OAuthTokenStorage;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSize;
import app.toolbar.presenter.ToolbarPresenterFactory;
import task.runner.SafeTaskRunner;
import files.sharing.LibrarySnapshotSource;
import ui.callbacks.ExtendedListener;

public abstract class ViewerInjector {
  public static void injectActionHandler(ImageViewerPresenter instance,
      FileDownloadUseCase cacheHandler) {
    instance.cacheHandler = cacheHandler;
  }

  public static void injectDeleter(ImageViewerPresenter instance, PresenterContract deleter) {
    instance.deleter = deleter;
  }

  public static void injectDownloader(ImageViewerPresenter instance,
      CameraUploadActivationController downloader) {
    instance.downloader = downloader;
  }

  public static void injectFileCreator(ImageViewerPresenter instance, BitmapPool fileCreator) {
    instance.fileCreator = fileCreator;
  }

  public static void injectImageLoader(ImageViewerPresenter instance,
      ExtendedListener imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectImageView(ImageViewerPresenter instance,
      ThumbnailSize imageView) {
    instance.imageView = imageView;
  }

  /**
   * The presenter's constructor reads repository right after injection to build its toolbar, so it
   * must be set by then or that call fails.
   */
  public static void injectRepository(ImageViewerPresenter instance,
      ToolbarPresenterFactory repository) {
    instance.repository = repository;
  }

  public static void injectResolver(ImageViewerPresenter instance,
      LibrarySnapshotSource resolver) {
    instance.resolver = resolver;
  }

  public static void injectSettings(ImageViewerPresenter instance, NetworkChecker settings) {
    instance.settings = settings;
  }

  public static void injectSettingsSource(ImageViewerPresenter instance,
      OAuthTokenStorage settingsSource) {
    instance.settingsSource = settingsSource;
  }

  /**
   * sharer is handed to the delete ActionSheetDialog in requestDelete.
   */
  public static void injectShareHelper(ImageViewerPresenter instance, SafeTaskRunner sharer) {
    instance.sharer = sharer;
  }
}
