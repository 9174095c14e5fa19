/*
 * A Dagger Factory for TextDecoder. It resolves a TextThumbnailDecoder and passes it through
 * FileManagerModule.provideIconSource. A null result fails with NullPointerException.
 */
package app.di4;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import app.thumbnail2.TextDecoder;
import app.thumbnail2.TextThumbnailDecoder;
import javax.inject.Provider;

public final class UseCaseFactory2 implements Factory<TextDecoder> {
  private final FileManagerModule module;

  private final Provider<TextThumbnailDecoder> provider;

  public UseCaseFactory2(FileManagerModule module,
      Provider<TextThumbnailDecoder> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public TextDecoder get() {
    // The decoder is fetched from the provider on each call. This factory holds no instance
    // between calls.
    return provideUseCase(module, provider.get());
  }

  public static UseCaseFactory2 create(FileManagerModule module,
      Provider<TextThumbnailDecoder> provider) {
    return new UseCaseFactory2(module, provider);
  }

  /**
   * The static form is for callers that already have a TextThumbnailDecoder.
   */
  public static TextDecoder provideUseCase(FileManagerModule instance,
      TextThumbnailDecoder thumbnailDecoder) {
    return Preconditions.checkNotNull(instance.provideIconSource(thumbnailDecoder));
  }
}
