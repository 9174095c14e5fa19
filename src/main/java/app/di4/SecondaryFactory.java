package app.di4;

import Ap.e_2;
import Ap.h_2;
import app.image.ImageRequest;
import ui.image.ImageSpec;
import imaging.ImageModel;

/**
 * Supplies the ImageModel from createSecondStore. The inputs match PairedFactory, but a different
 * store is built.
 */
public final class SecondaryFactory implements e_2<ImageModel> {
  private final StoreBuilder module;

  private final Qr.a_2<ImageRequest> firstProvider;

  private final Qr.a_2<ImageSpec> secondProvider;

  public SecondaryFactory(StoreBuilder module, Qr.a_2<ImageRequest> firstProvider,
      Qr.a_2<ImageSpec> secondProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public ImageModel get() {
    // The request provider is read before the spec provider on each call.
    return provideSecondary(module, firstProvider.get(), secondProvider.get());
  }

  public static SecondaryFactory create(StoreBuilder module,
      Qr.a_2<ImageRequest> firstProvider, Qr.a_2<ImageSpec> secondProvider) {
    return new SecondaryFactory(module, firstProvider, secondProvider);
  }

  public static ImageModel provideSecondary(StoreBuilder instance, ImageRequest request,
      ImageSpec spec) {
    return h_2.d(instance.createSecondStore(request, spec));
  }
}
