/*
 * Produces an ImageModel from StoreBuilder.createFirstStore, passing it an ImageRequest and an
 * ImageSpec resolved on every get(). SecondaryFactory and TertiaryFactory take the same inputs but
 * call createSecondStore and createThirdStore, so the factory class chosen decides which store
 * method runs.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.image.ImageRequest;
import ui.image.ImageSpec;
import imaging.ImageModel;

public final class PairedFactory implements Factory<ImageModel> {
  private final StoreBuilder module;

  private final Provider<ImageRequest> firstProvider;

  private final Provider<ImageSpec> secondProvider;

  public PairedFactory(StoreBuilder module, Provider<ImageRequest> firstProvider,
      Provider<ImageSpec> secondProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public ImageModel get() {
    return providePaired(module, firstProvider.get(), secondProvider.get());
  }

  public static PairedFactory create(StoreBuilder module, Provider<ImageRequest> firstProvider,
      Provider<ImageSpec> secondProvider) {
    return new PairedFactory(module, firstProvider, secondProvider);
  }

  /**
   * The request goes first and the spec second; a null result throws a NullPointerException.
   */
  public static ImageModel providePaired(StoreBuilder instance, ImageRequest request,
      ImageSpec spec) {
    return Preconditions.checkNotNullFromProvides(instance.createFirstStore(request, spec));
  }
}
