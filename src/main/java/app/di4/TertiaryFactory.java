package app.di4;

import Ap.e_2;
import Ap.h_2;
import app.image.ImageRequest;
import ui.image.ImageSpec;
import imaging.ImageModel;

/**
 * Supplies the ImageModel from createThirdStore. The inputs match the first and second store
 * factories.
 */
public final class TertiaryFactory implements e_2<ImageModel> {
  private final StoreBuilder module;

  private final Qr.a_2<ImageRequest> firstProvider;

  private final Qr.a_2<ImageSpec> secondProvider;

  public TertiaryFactory(StoreBuilder module, Qr.a_2<ImageRequest> firstProvider,
      Qr.a_2<ImageSpec> secondProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public ImageModel get() {
    // The request is fetched before the spec on each call.
    return provideTertiary(module, firstProvider.get(), secondProvider.get());
  }

  public static TertiaryFactory create(StoreBuilder module, Qr.a_2<ImageRequest> firstProvider,
      Qr.a_2<ImageSpec> secondProvider) {
    return new TertiaryFactory(module, firstProvider, secondProvider);
  }

  public static ImageModel provideTertiary(StoreBuilder instance, ImageRequest request,
      ImageSpec spec) {
    return h_2.d(instance.createThirdStore(request, spec));
  }
}
