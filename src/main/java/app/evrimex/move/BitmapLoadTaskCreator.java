/*
 * Builds BitmapLoadTask instances from injected providers. createTask fetches one instance from
 * each of the sixteen providers at call time. It passes them to newTask together with the
 * per-request file, target size, fit mode and scaling strategy, and newTask calls the constructor.
 * Because get is called again for every task, whether tasks share collaborators depends on how
 * each provider is scoped. create and newTask are static entry points that build a creator, or a
 * task, without going through an instance.
 */
package app.evrimex.move;

import javax.inject.Provider;

import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSize;
import com.belnonex.evmelix.core.utils.thumbnails.ScalingStrategy;
import com.belnonex.evmelix.core.utils.thumbnails.ImageThumbnailDecoder;
import com.belnonex.evmelix.core.utils.thumbnails.VideoThumbnailDecoder;
import app.thumbnail2.PdfDecoder;
import app.thumbnail2.TextDecoder;
import app.enums.FitMode;
import app.model.FileInfo2;
import app.storage3.FileStorage;
import app.cache2.BitmapPool;
import app.remote.api.RemoteFileService;
import app.filter3.CachedFileSizeFilter;
import app.crypto.FileProcessingManager;
import app.network.NetworkChecker;
import ui.callbacks.ExtendedListener;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BitmapLoadTaskCreator {
  private final Provider<FileStorage> fileCacheProvider;

  // Supplies the pool that a task both reads from and stores into. Whether tasks share one pool
  // depends on this provider's scope.
  private final Provider<BitmapPool> memoryCacheProvider;

  private final Provider<ImageThumbnailDecoder> fileDecoderProvider;

  private final Provider<VideoThumbnailDecoder> thumbnailDecoderProvider;

  private final Provider<PdfDecoder> regionDecoderProvider;

  private final Provider<TextDecoder> animatedDecoderProvider;

  private final Provider<RemoteFileService> completionCheckerProvider;

  private final Provider<CachedFileSizeFilter> cacheStateProvider;

  private final Provider<ExtendedListener> encryptionCheckerProvider;

  private final Provider<ImageProcessorFactory> networkLoaderProvider;

  // Supplies the router a task uses to download a file into its cache slot; the router picks an
  // encrypted or plain transfer by path.
  private final Provider<SourceFactoryRouter> sourceFactoryProvider;

  // Supplies the client wrapper that each task hands to the transfers it creates.
  private final Provider<ApiClientWrapper> keyStoreProvider;

  private final Provider<HandlerTaskFactory> cryptLoaderProvider;

  private final Provider<UploadTaskFactory> encryptedLoaderProvider;

  private final Provider<NetworkChecker> networkStatusProvider;

  private final Provider<FileProcessingManager> mediaTypesProvider;

  // Only stores the providers; none is called until createTask.
  public BitmapLoadTaskCreator(Provider<FileStorage> fileCacheProvider,
      Provider<BitmapPool> memoryCacheProvider,
      Provider<ImageThumbnailDecoder> fileDecoderProvider,
      Provider<VideoThumbnailDecoder> thumbnailDecoderProvider,
      Provider<PdfDecoder> regionDecoderProvider,
      Provider<TextDecoder> animatedDecoderProvider,
      Provider<RemoteFileService> completionCheckerProvider,
      Provider<CachedFileSizeFilter> cacheStateProvider,
      Provider<ExtendedListener> encryptionCheckerProvider,
      Provider<ImageProcessorFactory> networkLoaderProvider,
      Provider<SourceFactoryRouter> sourceFactoryProvider,
      Provider<ApiClientWrapper> keyStoreProvider,
      Provider<HandlerTaskFactory> cryptLoaderProvider,
      Provider<UploadTaskFactory> encryptedLoaderProvider,
      Provider<NetworkChecker> networkStatusProvider,
      Provider<FileProcessingManager> mediaTypesProvider) {
    this.fileCacheProvider = fileCacheProvider;
    this.memoryCacheProvider = memoryCacheProvider;
    this.fileDecoderProvider = fileDecoderProvider;
    this.thumbnailDecoderProvider = thumbnailDecoderProvider;
    this.regionDecoderProvider = regionDecoderProvider;
    this.animatedDecoderProvider = animatedDecoderProvider;
    this.completionCheckerProvider = completionCheckerProvider;
    this.cacheStateProvider = cacheStateProvider;
    this.encryptionCheckerProvider = encryptionCheckerProvider;
    this.networkLoaderProvider = networkLoaderProvider;
    this.sourceFactoryProvider = sourceFactoryProvider;
    this.keyStoreProvider = keyStoreProvider;
    this.cryptLoaderProvider = cryptLoaderProvider;
    this.encryptedLoaderProvider = encryptedLoaderProvider;
    this.networkStatusProvider = networkStatusProvider;
    this.mediaTypesProvider = mediaTypesProvider;
  }

  // Calls get on every provider on each request. The argument order must match newTask's parameter
  // list and the BitmapLoadTask constructor.
  public BitmapLoadTask createTask(FileInfo2 file, ThumbnailSize target, FitMode options,
      ScalingStrategy sampler) {
    return newTask(file, target, options, sampler, fileCacheProvider.get(), memoryCacheProvider.get(), fileDecoderProvider.get(), thumbnailDecoderProvider.get(), regionDecoderProvider.get(), animatedDecoderProvider.get(), completionCheckerProvider.get(), cacheStateProvider.get(), encryptionCheckerProvider.get(), networkLoaderProvider.get(), sourceFactoryProvider.get(), keyStoreProvider.get(), cryptLoaderProvider.get(), encryptedLoaderProvider.get(), networkStatusProvider.get(), mediaTypesProvider.get());
  }

  // Static equivalent of the constructor.
  public static BitmapLoadTaskCreator create(Provider<FileStorage> fileCacheProvider,
      Provider<BitmapPool> memoryCacheProvider,
      Provider<ImageThumbnailDecoder> fileDecoderProvider,
      Provider<VideoThumbnailDecoder> thumbnailDecoderProvider,
      Provider<PdfDecoder> regionDecoderProvider,
      Provider<TextDecoder> animatedDecoderProvider,
      Provider<RemoteFileService> completionCheckerProvider,
      Provider<CachedFileSizeFilter> cacheStateProvider,
      Provider<ExtendedListener> encryptionCheckerProvider,
      Provider<ImageProcessorFactory> networkLoaderProvider,
      Provider<SourceFactoryRouter> sourceFactoryProvider,
      Provider<ApiClientWrapper> keyStoreProvider,
      Provider<HandlerTaskFactory> cryptLoaderProvider,
      Provider<UploadTaskFactory> encryptedLoaderProvider,
      Provider<NetworkChecker> networkStatusProvider,
      Provider<FileProcessingManager> mediaTypesProvider) {
    return new BitmapLoadTaskCreator(fileCacheProvider, memoryCacheProvider, fileDecoderProvider, thumbnailDecoderProvider, regionDecoderProvider, animatedDecoderProvider, completionCheckerProvider, cacheStateProvider, encryptionCheckerProvider, networkLoaderProvider, sourceFactoryProvider, keyStoreProvider, cryptLoaderProvider, encryptedLoaderProvider, networkStatusProvider, mediaTypesProvider);
  }

  // Builds a task from collaborators that are already resolved. The task starts with cacheFirst
  // false, so call setCacheFirst before produce to take the cache-first path.
  public static BitmapLoadTask newTask(FileInfo2 file, ThumbnailSize target, FitMode options,
      ScalingStrategy sampler, FileStorage fileCache, BitmapPool memoryCache,
      ImageThumbnailDecoder fileDecoder, VideoThumbnailDecoder thumbnailDecoder, PdfDecoder regionDecoder,
      TextDecoder animatedDecoder, RemoteFileService completionChecker,
      CachedFileSizeFilter cacheState, ExtendedListener encryptionChecker,
      ImageProcessorFactory networkLoader, SourceFactoryRouter sourceFactory,
      ApiClientWrapper cryptKeyStore, HandlerTaskFactory cryptLoader,
      UploadTaskFactory encryptedLoader, NetworkChecker networkStatus,
      FileProcessingManager mediaTypes) {
    return new BitmapLoadTask(file, target, options, sampler, fileCache, memoryCache, fileDecoder, thumbnailDecoder, regionDecoder, animatedDecoder, completionChecker, cacheState, encryptionChecker, networkLoader, sourceFactory, cryptKeyStore, cryptLoader, encryptedLoader, networkStatus, mediaTypes);
  }
}
