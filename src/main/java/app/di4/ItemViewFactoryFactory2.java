/*
 * Builds an ItemViewFactory through ItemViewModule.createItemViewFactory, which pairs the
 * AcceptAllFilter and AlwaysFilter instances with the inputs given here. get() resolves the
 * ImageRequest and ImageSpec Providers on each call and passes them in that order. The module then
 * reverses them, putting the ImageSpec before the ImageRequest in the ItemViewFactory constructor.
 */
package app.di4;

import app.filemanager.list.ItemViewFactory;
import app.image.ImageRequest;
import ui.image.ImageSpec;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ItemViewFactoryFactory2 implements Factory<ItemViewFactory> {
  private final ItemViewModule module;

  private final Provider<ImageRequest> imageRequestProvider;

  private final Provider<ImageSpec> imageSpecProvider;

  public ItemViewFactoryFactory2(ItemViewModule module, Provider<ImageRequest> imageRequestProvider,
      Provider<ImageSpec> imageSpecProvider) {
    this.module = module;
    this.imageRequestProvider = imageRequestProvider;
    this.imageSpecProvider = imageSpecProvider;
  }

  @Override
  public ItemViewFactory get() {
    return provideItemViewFactory(module, imageRequestProvider.get(), imageSpecProvider.get());
  }

  public static ItemViewFactoryFactory2 create(ItemViewModule module, Provider<ImageRequest> imageRequestProvider,
      Provider<ImageSpec> imageSpecProvider) {
    return new ItemViewFactoryFactory2(module, imageRequestProvider, imageSpecProvider);
  }

  public static ItemViewFactory provideItemViewFactory(ItemViewModule instance, ImageRequest first,
      ImageSpec second) {
    // A null from createItemViewFactory becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createItemViewFactory(first, second));
  }
}
