package app.di4;

import Ap.e_2;
import Ap.h_2;
import app.fileitem.EntityItemViewBinder;
import app.image.ImageRequest;
import ui.image.ImageSpec;

/**
 * Supplies an EntityItemViewBinder from createLocalStore, using the same request and spec inputs
 * as the ImageModel factories.
 */
public final class QuaternaryFactory implements e_2<EntityItemViewBinder> {
  private final StoreBuilder module;

  private final Qr.a_2<ImageRequest> firstProvider;

  private final Qr.a_2<ImageSpec> secondProvider;

  public QuaternaryFactory(StoreBuilder module, Qr.a_2<ImageRequest> firstProvider,
      Qr.a_2<ImageSpec> secondProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public EntityItemViewBinder get() {
    // The request is fetched before the spec on each call.
    return provideQuaternary(module, firstProvider.get(), secondProvider.get());
  }

  public static QuaternaryFactory create(StoreBuilder module,
      Qr.a_2<ImageRequest> firstProvider, Qr.a_2<ImageSpec> secondProvider) {
    return new QuaternaryFactory(module, firstProvider, secondProvider);
  }

  public static EntityItemViewBinder provideQuaternary(StoreBuilder instance, ImageRequest request,
      ImageSpec spec) {
    return h_2.d(instance.createLocalStore(request, spec));
  }
}
