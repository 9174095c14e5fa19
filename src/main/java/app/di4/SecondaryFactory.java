/*
 * Produces an ImageModel from StoreBuilder.createSecondStore, using an ImageRequest and an
 * ImageSpec resolved on each get(). Its inputs and result type match PairedFactory and
 * TertiaryFactory, which differ only in the store method they call.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.image.ImageRequest;
import ui.image.ImageSpec;
import imaging.ImageModel;

public final class SecondaryFactory implements Factory<ImageModel> {
  private final StoreBuilder module;

  private final Provider<ImageRequest> firstProvider;

  private final Provider<ImageSpec> secondProvider;

  public SecondaryFactory(StoreBuilder module, Provider<ImageRequest> firstProvider,
      Provider<ImageSpec> secondProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public ImageModel get() {
    // Nothing is cached, so every call re-reads both providers and reaches the module again.
    return provideSecondary(module, firstProvider.get(), secondProvider.get());
  }

  public static SecondaryFactory create(StoreBuilder module,
      Provider<ImageRequest> firstProvider, Provider<ImageSpec> secondProvider) {
    return new SecondaryFactory(module, firstProvider, secondProvider);
  }

  /**
   * The request and then the spec go to createSecondStore; a null result throws a
   * NullPointerException.
   */
  public static ImageModel provideSecondary(StoreBuilder instance, ImageRequest request,
      ImageSpec spec) {
    return Preconditions.checkNotNullFromProvides(instance.createSecondStore(request, spec));
  }
}
