package app.di4;

import app.filemanager.list.ItemViewFactory;
import app.image.ImageRequest;
import ui.image.ImageSpec;

/**
 * Factory for ItemViewFactory; it uses the accept-all variant from
 * ItemViewModule.createItemViewFactory.
 */
public final class ItemViewFactoryFactory implements Ap.e_2<ItemViewFactory> {
  private final ItemViewModule module;

  private final Qr.a_2<ImageRequest> imageRequestProvider;

  private final Qr.a_2<ImageSpec> imageSpecProvider;

  public ItemViewFactoryFactory(ItemViewModule module, Qr.a_2<ImageRequest> imageRequestProvider,
      Qr.a_2<ImageSpec> imageSpecProvider) {
    this.module = module;
    this.imageRequestProvider = imageRequestProvider;
    this.imageSpecProvider = imageSpecProvider;
  }

  @Override
  public ItemViewFactory get() {
    return provideItemViewFactory(module, imageRequestProvider.get(), imageSpecProvider.get());
  }

  public static ItemViewFactoryFactory create(ItemViewModule module, Qr.a_2<ImageRequest> imageRequestProvider,
      Qr.a_2<ImageSpec> imageSpecProvider) {
    return new ItemViewFactoryFactory(module, imageRequestProvider, imageSpecProvider);
  }

  /**
   * The ImageRequest comes first and the ImageSpec second, which the module then passes to the
   * constructor in reverse order.
   */
  public static ItemViewFactory provideItemViewFactory(ItemViewModule instance, ImageRequest first,
      ImageSpec second) {
    return Ap.h_2.d(instance.createItemViewFactory(first, second));
  }
}
