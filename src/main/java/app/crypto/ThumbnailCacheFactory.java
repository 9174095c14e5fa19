package app.crypto;

import app.storage4.PathsFactory;
import app.thumbnail2.ThumbnailDecoder;
import app.thumbnail2.ThumbnailWriter;

/**
 * Provider-backed factory for ThumbnailCache; every get() builds a new instance with freshly
 * resolved dependencies.
 */
public final class ThumbnailCacheFactory implements Ap.e_2<ThumbnailCache> {
  private final Qr.a_2<PathsFactory> pathFactoryProvider;

  private final Qr.a_2<CacheTrimmer> trimmerProvider;

  private final Qr.a_2<CacheEvicter> validatorProvider;

  private final Qr.a_2<ThumbnailDecoder> decoderProvider;

  private final Qr.a_2<ThumbnailWriter> encoderProvider;

  public ThumbnailCacheFactory(Qr.a_2<PathsFactory> pathFactoryProvider,
                               Qr.a_2<CacheTrimmer> trimmerProvider,
                               Qr.a_2<CacheEvicter> validatorProvider,
                               Qr.a_2<ThumbnailDecoder> decoderProvider,
                               Qr.a_2<ThumbnailWriter> encoderProvider) {
    this.pathFactoryProvider = pathFactoryProvider;
    this.trimmerProvider = trimmerProvider;
    this.validatorProvider = validatorProvider;
    this.decoderProvider = decoderProvider;
    this.encoderProvider = encoderProvider;
  }

  @Override
  public ThumbnailCache get() {
    return newInstance(pathFactoryProvider.get(), trimmerProvider.get(), validatorProvider.get(), decoderProvider.get(), encoderProvider.get());
  }

  public static ThumbnailCacheFactory create(Qr.a_2<PathsFactory> pathFactoryProvider,
      Qr.a_2<CacheTrimmer> trimmerProvider, Qr.a_2<CacheEvicter> validatorProvider,
      Qr.a_2<ThumbnailDecoder> decoderProvider, Qr.a_2<ThumbnailWriter> encoderProvider) {
    return new ThumbnailCacheFactory(pathFactoryProvider, trimmerProvider, validatorProvider, decoderProvider, encoderProvider);
  }

  /**
   * Builds a ThumbnailCache directly from already-resolved dependencies, with no providers
   * involved.
   */
  public static ThumbnailCache newInstance(PathsFactory pathFactory, CacheTrimmer trimmer,
      CacheEvicter validator, ThumbnailDecoder bitmapDecoder, ThumbnailWriter bitmapEncoder) {
    return new ThumbnailCache(pathFactory, trimmer, validator, bitmapDecoder, bitmapEncoder);
  }
}
