/*
 * A Dagger Factory for ThumbnailSizeProvider. It resolves a ThumbnailSizeCalculator and passes it
 * to FileManagerModule.createViewHolder. Preconditions.checkNotNull turns a null result into a
 * NullPointerException.
 */
package app.di4;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import app.thumbnail2.ThumbnailSizeCalculator;
import thumbnailsize.ThumbnailSizeProvider;
import javax.inject.Provider;

public final class RepositoryFactory4 implements Factory<ThumbnailSizeProvider> {
  private final FileManagerModule module;

  private final Provider<ThumbnailSizeCalculator> provider;

  public RepositoryFactory4(FileManagerModule module,
      Provider<ThumbnailSizeCalculator> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ThumbnailSizeProvider get() {
    // The calculator is fetched from the provider on every call and not stored. Each get() repeats
    // the module call.
    return provideRepository(module, provider.get());
  }

  public static RepositoryFactory4 create(FileManagerModule module,
      Provider<ThumbnailSizeCalculator> provider) {
    return new RepositoryFactory4(module, provider);
  }

  /**
   * The static form serves callers that already hold a calculator and need no factory instance.
   */
  public static ThumbnailSizeProvider provideRepository(FileManagerModule instance,
      ThumbnailSizeCalculator thumbnailSizeCalculator) {
    return Preconditions.checkNotNull(instance.createViewHolder(thumbnailSizeCalculator));
  }
}
