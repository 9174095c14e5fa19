package app.di4;

import Ap.e_2;
import Ap.h_2;
import app.image.ImageRequest;
import ui.image.ImageSpec;
import imaging.ImageModel;

/**
 * Supplies the ImageModel from createFirstStore. SecondaryFactory and TertiaryFactory take the
 * same inputs but call other builder methods, so they are not interchangeable.
 */
public final class PairedFactory implements e_2<ImageModel> {
  private final StoreBuilder module;

  private final Qr.a_2<ImageRequest> firstProvider;

  private final Qr.a_2<ImageSpec> secondProvider;

  public PairedFactory(StoreBuilder module, Qr.a_2<ImageRequest> firstProvider,
      Qr.a_2<ImageSpec> secondProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public ImageModel get() {
    // Both providers are queried on every call, request first, then spec.
    return providePaired(module, firstProvider.get(), secondProvider.get());
  }

  public static PairedFactory create(StoreBuilder module, Qr.a_2<ImageRequest> firstProvider,
      Qr.a_2<ImageSpec> secondProvider) {
    return new PairedFactory(module, firstProvider, secondProvider);
  }

  public static ImageModel providePaired(StoreBuilder instance, ImageRequest request,
      ImageSpec spec) {
    return h_2.d(instance.createFirstStore(request, spec));
  }
}
