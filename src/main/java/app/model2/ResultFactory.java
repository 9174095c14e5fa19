/*
 * Dagger factory that builds a ThumbnailLoader from a BitmapLoadTaskFactory and a
 * ThumbnailSizeCalculator. get() asks both providers for an instance on every call. It passes them
 * to the static provide method, which constructs a new loader each time. create is a static
 * shorthand that wraps the two providers.
 */
package app.model2;

import app.evrimex.move.BitmapLoadTaskFactory;

import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSizeCalculator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResultFactory implements Factory {
  private final Provider bitmapLoadTaskFactoryProvider;

  private final Provider thumbnailSizeCalculatorProvider;

  public ResultFactory(Provider bitmapLoadTaskFactoryProvider,
      Provider thumbnailSizeCalculatorProvider) {
    this.bitmapLoadTaskFactoryProvider = bitmapLoadTaskFactoryProvider;
    this.thumbnailSizeCalculatorProvider = thumbnailSizeCalculatorProvider;
  }

  public static ResultFactory create(Provider bitmapLoadTaskFactoryProvider,
      Provider thumbnailSizeCalculatorProvider) {
    return new ResultFactory(bitmapLoadTaskFactoryProvider, thumbnailSizeCalculatorProvider);
  }

  public static ThumbnailLoader provide(BitmapLoadTaskFactory bitmapLoadTaskFactory,
      ThumbnailSizeCalculator thumbnailSizeCalculator) {
    return new ThumbnailLoader(bitmapLoadTaskFactory, thumbnailSizeCalculator);
  }

  @Override
  public ThumbnailLoader get() {
    // Casts are needed because the providers are raw. The arguments must stay in provide's
    // parameter order: task factory first, size calculator second.
    return provide((BitmapLoadTaskFactory) bitmapLoadTaskFactoryProvider.get(), (ThumbnailSizeCalculator) thumbnailSizeCalculatorProvider.get());
  }
}
