/*
 * Produces an ImageModel from StoreBuilder.createThirdStore, using an ImageRequest and an
 * ImageSpec resolved on every get(). It shares its inputs and result type with PairedFactory and
 * SecondaryFactory, and the store method it calls is the only difference.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.image.ImageRequest;
import ui.image.ImageSpec;
import imaging.ImageModel;

public final class TertiaryFactory implements Factory<ImageModel> {
  private final StoreBuilder module;

  private final Provider<ImageRequest> firstProvider;

  private final Provider<ImageSpec> secondProvider;

  public TertiaryFactory(StoreBuilder module, Provider<ImageRequest> firstProvider,
      Provider<ImageSpec> secondProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public ImageModel get() {
    // Nothing is cached, so repeated calls re-read both providers and reach the module again.
    return provideTertiary(module, firstProvider.get(), secondProvider.get());
  }

  public static TertiaryFactory create(StoreBuilder module, Provider<ImageRequest> firstProvider,
      Provider<ImageSpec> secondProvider) {
    return new TertiaryFactory(module, firstProvider, secondProvider);
  }

  /**
   * The request and then the spec are forwarded; a null result throws a NullPointerException.
   */
  public static ImageModel provideTertiary(StoreBuilder instance, ImageRequest request,
      ImageSpec spec) {
    return Preconditions.checkNotNullFromProvides(instance.createThirdStore(request, spec));
  }
}
