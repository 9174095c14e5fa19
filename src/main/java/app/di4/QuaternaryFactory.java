/*
 * Produces an EntityItemViewBinder from StoreBuilder.createLocalStore. It uses the same
 * ImageRequest and ImageSpec inputs as the ImageModel factories but calls a different store method
 * and returns a different type.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.fileitem.EntityItemViewBinder;
import app.image.ImageRequest;
import ui.image.ImageSpec;

public final class QuaternaryFactory implements Factory<EntityItemViewBinder> {
  private final StoreBuilder module;

  /**
   * Supplies the ImageRequest, the first argument to createLocalStore.
   */
  private final Provider<ImageRequest> firstProvider;

  private final Provider<ImageSpec> secondProvider;

  public QuaternaryFactory(StoreBuilder module, Provider<ImageRequest> firstProvider,
      Provider<ImageSpec> secondProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public EntityItemViewBinder get() {
    // Both providers are read on every call, the request before the spec.
    return provideQuaternary(module, firstProvider.get(), secondProvider.get());
  }

  public static QuaternaryFactory create(StoreBuilder module,
      Provider<ImageRequest> firstProvider, Provider<ImageSpec> secondProvider) {
    return new QuaternaryFactory(module, firstProvider, secondProvider);
  }

  /**
   * A null from createLocalStore throws a NullPointerException; nothing is cached between calls.
   */
  public static EntityItemViewBinder provideQuaternary(StoreBuilder instance, ImageRequest request,
      ImageSpec spec) {
    return Preconditions.checkNotNullFromProvides(instance.createLocalStore(request, spec));
  }
}
