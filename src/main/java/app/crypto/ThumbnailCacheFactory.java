/*
 * Factory that builds a ThumbnailCache from providers of PathsFactory, CacheTrimmer, CacheEvicter,
 * ThumbnailDecoder and ThumbnailEncoder. get() resolves all five on each call and builds a new
 * cache. Each cache therefore has its own Throttle and its own trim rate. create() and
 * newInstance() are the static forms for wiring code.
 */
package app.crypto;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.storage4.PathsFactory;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailDecoder;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailEncoder;

public final class ThumbnailCacheFactory implements Factory<ThumbnailCache> {
  private final Provider<PathsFactory> pathFactoryProvider;

  private final Provider<CacheTrimmer> trimmerProvider;

  /**
   * The evicter supplied here handles every item removal for the built cache.
   */
  private final Provider<CacheEvicter> validatorProvider;

  private final Provider<ThumbnailDecoder> decoderProvider;

  private final Provider<ThumbnailEncoder> encoderProvider;

  public ThumbnailCacheFactory(Provider<PathsFactory> pathFactoryProvider,
                               Provider<CacheTrimmer> trimmerProvider,
                               Provider<CacheEvicter> validatorProvider,
                               Provider<ThumbnailDecoder> decoderProvider,
                               Provider<ThumbnailEncoder> encoderProvider) {
    this.pathFactoryProvider = pathFactoryProvider;
    this.trimmerProvider = trimmerProvider;
    this.validatorProvider = validatorProvider;
    this.decoderProvider = decoderProvider;
    this.encoderProvider = encoderProvider;
  }

  @Override
  public ThumbnailCache get() {
    // Arguments follow the ThumbnailCache constructor order; all five types differ, so a mismatch
    // fails to compile.
    return newInstance(pathFactoryProvider.get(), trimmerProvider.get(), validatorProvider.get(), decoderProvider.get(), encoderProvider.get());
  }

  public static ThumbnailCacheFactory create(Provider<PathsFactory> pathFactoryProvider,
      Provider<CacheTrimmer> trimmerProvider, Provider<CacheEvicter> validatorProvider,
      Provider<ThumbnailDecoder> decoderProvider, Provider<ThumbnailEncoder> encoderProvider) {
    return new ThumbnailCacheFactory(pathFactoryProvider, trimmerProvider, validatorProvider, decoderProvider, encoderProvider);
  }

  public static ThumbnailCache newInstance(PathsFactory pathFactory, CacheTrimmer trimmer,
      CacheEvicter validator, ThumbnailDecoder bitmapDecoder, ThumbnailEncoder bitmapEncoder) {
    return new ThumbnailCache(pathFactory, trimmer, validator, bitmapDecoder, bitmapEncoder);
  }
}
