/*
 * Produces a ThumbnailDecoder from a ThumbnailSizeCalculator via
 * FileManagerModule.createItemDecorator; get() fetches the calculator from its provider on every
 * call and passes it with the module to the static method, which throws NullPointerException if
 * the module returns null.
 */
package app.di4;

import app.thumbnail2.ThumbnailDecoder;
import app.thumbnail2.ThumbnailSizeCalculator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ThumbnailDecoderFactory implements Factory<ThumbnailDecoder> {
  private final FileManagerModule module;

  private final Provider<ThumbnailSizeCalculator> argProvider;

  public ThumbnailDecoderFactory(FileManagerModule module,
      Provider<ThumbnailSizeCalculator> argProvider) {
    this.module = module;
    this.argProvider = argProvider;
  }

  @Override
  public ThumbnailDecoder get() {
    return provideThumbnailDecoder(module, argProvider.get());
  }

  /**
   * Each call wraps the given module and provider in a new factory.
   */
  public static ThumbnailDecoderFactory create(FileManagerModule module,
      Provider<ThumbnailSizeCalculator> argProvider) {
    return new ThumbnailDecoderFactory(module, argProvider);
  }

  public static ThumbnailDecoder provideThumbnailDecoder(FileManagerModule instance,
      ThumbnailSizeCalculator arg) {
    return Preconditions.checkNotNullFromProvides(instance.createItemDecorator(arg));
  }
}
