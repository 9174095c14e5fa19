/*
 * Loads a bitmap for one file at one target size and emits it as a single Result from produce().
 * loadResult chooses between two paths. In cache-first mode for images, it makes sure a local copy
 * exists, downloading it through the transfer from sourceFactory when needed, and then decodes it.
 * Otherwise it tries, in order, the in-memory pool at the exact size, a larger pooled size, the
 * locally cached file, the video and text loaders, and finally the network loader. Decoded or
 * loaded bitmaps are put into memoryCache under the target size. Any Throwable is caught in
 * loadResult and returned as an error Result.
 */
package app.evrimex.move;

import android.graphics.Bitmap;
import androidx.exifinterface.media.ExifInterface;
import app.cache2.BitmapPool;
import app.callbacks2.StoppableOutput;
import app.callbacks2.StoppableOutput.OutputTarget;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.utils.BitmapUtils;
import app.crypto.FileProcessingManager;
import app.download2.TransferFactory;
import app.enums.FitMode;
import app.filter3.CachedFileSizeFilter;
import app.log.Log2;
import app.model.FileInfo2;
import app.network.NetworkChecker;
import com.belnonex.evmelix.api.bll.encrypting.listener.NullProgressListener;
import com.belnonex.evmelix.api.bll.encrypting.listener.ProgressListener;
import app.remote.api.RemoteFileService;
import app.storage3.FileStorage;
import app.stream.PdfViewerCallbacks;
import app.thumbnail2.PdfDecoder;
import com.belnonex.evmelix.core.utils.thumbnails.ScalingStrategy;
import app.thumbnail2.TextDecoder;
import com.belnonex.evmelix.core.utils.thumbnails.ImageThumbnailDecoder;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSize;
import com.belnonex.evmelix.core.utils.thumbnails.VideoThumbnailDecoder;
import com.belnonex.evmelix.core.optional.Optional;
import com.belnonex.evmelix.domain.exception.CorruptedBitmapException;
import com.belnonex.evmelix.domain.exception.FileIsNotFullyCachedException;
import io.reactivex.rxjava3.core.Observable;
import session.Result;
import ui.callbacks.ExtendedListener;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public class BitmapLoadTask implements PdfViewerCallbacks {
  private final FileInfo2 file;

  private final ThumbnailSize target;

  private final FitMode options;

  private final ScalingStrategy sampler;

  private final FileStorage fileCache;

  private final BitmapPool memoryCache;

  private final ImageThumbnailDecoder fileDecoder;

  private final VideoThumbnailDecoder thumbnailDecoder;

  private final PdfDecoder regionDecoder;

  private final TextDecoder animatedDecoder;

  private final RemoteFileService completionChecker;

  private final CachedFileSizeFilter cacheState;

  private final ExtendedListener encryptionChecker;

  private final ImageProcessorFactory networkLoader;

  private final TransferFactory sourceFactory;

  private final ApiClientWrapper cryptKeyStore;

  private final HandlerTaskFactory cryptLoader;

  private final UploadTaskFactory encryptedLoader;

  private final NetworkChecker networkStatus;

  private final FileProcessingManager mediaTypes;

  // Receives download progress from the cache writer. It starts as NullProgressListener, so
  // onProgress can call it without a null check.
  private ProgressListener progressListener = NullProgressListener.INSTANCE;

  // When true and the file is an image, loadResult takes loadFromCache instead of loadFromSources.
  // Set it with setCacheFirst before produce is subscribed.
  private boolean cacheFirst = false;

  BitmapLoadTask(FileInfo2 file, ThumbnailSize target, FitMode options, ScalingStrategy sampler,
      FileStorage fileCache, BitmapPool memoryCache, ImageThumbnailDecoder fileDecoder,
      VideoThumbnailDecoder thumbnailDecoder, PdfDecoder regionDecoder, TextDecoder animatedDecoder,
      RemoteFileService completionChecker, CachedFileSizeFilter cacheState,
      ExtendedListener encryptionChecker, ImageProcessorFactory networkLoader,
      SourceFactoryRouter sourceFactory, ApiClientWrapper cryptKeyStore,
      HandlerTaskFactory cryptLoader, UploadTaskFactory encryptedLoader,
      NetworkChecker networkStatus, FileProcessingManager mediaTypes) {
    this.file = file;
    this.target = target;
    this.options = options;
    this.sampler = sampler;
    this.fileCache = fileCache;
    this.memoryCache = memoryCache;
    this.fileDecoder = fileDecoder;
    this.thumbnailDecoder = thumbnailDecoder;
    this.regionDecoder = regionDecoder;
    this.animatedDecoder = animatedDecoder;
    this.completionChecker = completionChecker;
    this.cacheState = cacheState;
    this.encryptionChecker = encryptionChecker;
    this.networkLoader = networkLoader;
    this.sourceFactory = sourceFactory;
    this.cryptKeyStore = cryptKeyStore;
    this.cryptLoader = cryptLoader;
    this.encryptedLoader = encryptedLoader;
    this.networkStatus = networkStatus;
    this.mediaTypes = mediaTypes;
  }

  // Builds a transfer whose output is this file's slot in fileCache. The factory behind
  // sourceFactory decides the transfer type; BitmapLoadTaskCreator always passes a
  // SourceFactoryRouter, which picks an encrypted or plain transfer.
  private StoppableOutput createCacheWriter() {
    return sourceFactory.create(file, new OutputTarget() {
      @Override
      public OutputStream openOutput() throws FileNotFoundException {
        final File tmp_file = fileCache.getFile(file);
        // FileOutputStream cannot create missing directories and would throw
        // FileNotFoundException, so the parent is created first. Any old copy is deleted before a
        // fresh stream is opened.
        tmp_file.getParentFile().mkdirs();
        fileCache.deleteFile(tmp_file);
        return new BufferedOutputStream(new FileOutputStream(tmp_file));
      }

      @Override
      public void onProgress(long done, long size) {
        progressListener.onProgressChange(done, size);
      }
    }, cryptKeyStore);
  }

  // Chooses a decoder in a fixed order. Video comes first. Next is the PDF decoder whenever a PDF
  // preview applies, either in the accepted-and-cached case or the cached-while-offline case. Then
  // the text decoder handles cached text, and the image decoder handles everything else. A
  // non-null result is rotated by its EXIF orientation and stored in memoryCache at the target
  // size; null is returned unchanged.
  private Bitmap decodeFile(File f) throws IOException {
    Bitmap b;
    if (mediaTypes.isVideo(file)) {
      b = thumbnailDecoder.decodeVideo(f, getTargetWidth(), getTargetHeight(), sampler);
    } else if (useDecodedCache(file) || usesFallbackDecoder(file)) {
      b = regionDecoder.decode(f, getTargetWidth(), getTargetHeight(), sampler);
    } else if (usesAnimatedDecoder(file)) {
      b = animatedDecoder.decode(f, getTargetWidth(), getTargetHeight(), sampler);
    } else {
      b = fileDecoder.decodeImage(f, getTargetWidth(), getTargetHeight(), sampler);
    }
    if (b != null) {
      b = applyExifRotation(f, b);
      memoryCache.put(file, b, getTargetWidth(), getTargetHeight());
    }
    return b;
  }

  // Decodes a pooled entry stored at a larger size (key) down to the target size. The result goes
  // back into the pool only if its dimensions differ from key. For example, a 400x400 entry
  // decoded to 200x200 for a 200x200 target is added, while a decode that stays 400x400 adds
  // nothing.
  private Bitmap decodeResized(ThumbnailSize key) {
    final int keyWidth = key.getWidth();
    final int keyHeight = key.getHeight();
    final File cachedFile = memoryCache.getFile(file, keyWidth, keyHeight);
    Bitmap bitmap = fileDecoder.decodeImage(cachedFile, getTargetWidth(), getTargetHeight(), sampler);
    if (bitmap != null && (bitmap.getWidth() != keyWidth || bitmap.getHeight() != keyHeight)) {
      memoryCache.put(file, bitmap, getTargetWidth(), getTargetHeight());
    }
    return bitmap;
  }

  // Returns the first pooled size, in getEntries order, that is at least as wide and as tall as
  // the target. For a 200x150 target, 300x300 matches but 300x100 does not.
  private Optional<ThumbnailSize> findSuitableCached() {
    for (ThumbnailSize key : (List<ThumbnailSize>) memoryCache.getEntries(file)) {
      if (key.getWidth() >= getTargetWidth() && key.getHeight() >= getTargetHeight()) {
        return Optional.of(key);
      }
    }
    return Optional.absent();
  }

  // True for a file that needs a PDF preview, that encryptionChecker accepts, and that
  // completionChecker reports as cached.
  private boolean useDecodedCache(FileInfo2 file) {
    return mediaTypes.isPdfPreviewRequired(file) && encryptionChecker.test(file) && completionChecker.isCached(file);
  }

  private boolean usesAnimatedDecoder(FileInfo2 file) {
    return mediaTypes.isText(file) && completionChecker.isCached(file);
  }

  // Catches every Throwable, including those from the blocking calls below, so produce emits an
  // error Result instead of an onError signal.
  private Result loadResult() {
    try {
      return cacheFirst && mediaTypes.isImage(file) ? loadFromCache() : loadFromSources();
    } catch (Throwable e) {
      return new Result(e);
    }
  }

  // A copy counts as present when the cached file exists and is non-empty. Otherwise the cache
  // writer runs synchronously and its first Result decides. Because of the ||, no download happens
  // when a copy already exists.
  private Result loadFromCache() throws IOException {
    final File cached = fileCache.getFile(file);
    if (cached.exists() && cached.length() != 0L
        || ((Result) createCacheWriter().produce().blockingFirst()).getError() == null) {
      // cacheState must still accept the file before decoding. Otherwise
      // FileIsNotFullyCachedException is returned and the file is left in place.
      if (cacheState.test(file)) {
        final Bitmap bitmap = decodeFile(cached);
        // After decoding, the local copy is kept only when completionChecker reports the file as
        // cached.
        if (!completionChecker.isCached(file)) {
          cached.delete();
        }
        if (bitmap != null) {
          return new Result(bitmap);
        } else {
          return new Result(new CorruptedBitmapException("Can not load image from cache"));
        }
      }
      return new Result(new FileIsNotFullyCachedException());
    }
    // Reached only when no copy existed and the download reported an error; whatever was written
    // is deleted.
    cached.delete();
    return new Result(new IOException("Error while caching image"));
  }

  // Tries each source in turn and moves on whenever a step yields no bitmap. The order is: exact
  // pooled size, larger pooled size, decoded cached file, the handler task for videos
  // encryptionChecker accepts, the upload task for text files it rejects, then the network.
  private Result loadFromSources() throws IOException {
    if (memoryCache.contains(file, getTargetWidth(), getTargetHeight())) {
      final Bitmap bitmap = memoryCache.getBitmap(file, getTargetWidth(), getTargetHeight());
      if (bitmap != null) {
        return new Result(bitmap);
      }
    }
    final Optional<ThumbnailSize> cachedResult = findSuitableCached();
    if (cachedResult.isPresent()) {
      final Bitmap bitmap = decodeResized(cachedResult.get());
      if (bitmap != null) {
        return new Result(bitmap);
      }
    }
    if (cacheState.test(file)) {
      final Bitmap bitmap = decodeFile(fileCache.getFile(file));
      if (bitmap != null) {
        return new Result(bitmap);
      }
    }
    if (mediaTypes.isVideo(file) && encryptionChecker.test(file)) {
      // The result is pooled at the target size and returned only when it holds a value. An error
      // result falls through to the next step.
      Result r = (Result) cryptLoader.createHandlerTask(file, target).produce().blockingFirst();
      if (r.getValue() != null) {
        memoryCache.put(file, (Bitmap) r.getValue(), getTargetWidth(), getTargetHeight());
        return r;
      }
    }
    if (mediaTypes.isText(file) && !encryptionChecker.test(file)) {
      Result r = encryptedLoader.createUploadTask(file, target, sampler).produce().blockingFirst();
      if (r.getValue() != null) {
        memoryCache.put(file, (Bitmap) r.getValue(), getTargetWidth(), getTargetHeight());
        return r;
      }
    }
    return loadFromNetwork();
  }

  private Result loadFromNetwork() {
    // The network result is returned whether or not it holds a bitmap, so its error reaches the
    // caller; only a bitmap is pooled.
    final Result result = (Result) networkLoader.create(file, getTargetWidth(), getTargetHeight(), options, sampler).produce().blockingFirst();
    final Bitmap bitmap = (Bitmap) result.getValue();
    if (bitmap != null) {
      memoryCache.put(file, bitmap, getTargetWidth(), getTargetHeight());
    }
    return result;
  }

  private boolean usesFallbackDecoder(FileInfo2 file) {
    // True for a cached file that needs a PDF preview while the network is unavailable.
    return mediaTypes.isPdfPreviewRequired(file) && completionChecker.isCached(file) && !networkStatus.isAvailable();
  }

  // If the EXIF data cannot be read, the error is logged and the bitmap is returned unrotated.
  private Bitmap applyExifRotation(File f, Bitmap b) {
    try {
      final ExifInterface e = new ExifInterface(f.getAbsolutePath());
      b = new BitmapUtils().transformBitmapAccordingToExifOrientation(b, e);
    } catch (IOException e) {
      Log2.errorWithException(this.getClass().getSimpleName(), e);
    }
    return b;
  }

  @Override
  public Observable produce() {
    final BitmapLoadTask task = this;
    // fromCallable defers the work: loadResult runs, blocking, on the subscribing thread once per
    // subscription, and the observable emits exactly one Result.
    return Observable.fromCallable(() -> task.loadResult());
  }

  public int getTargetHeight() {
    return target.getHeight();
  }

  public int getTargetWidth() {
    return target.getWidth();
  }

  public void setCacheFirst(boolean cacheFirst) {
    this.cacheFirst = cacheFirst;
  }
}
