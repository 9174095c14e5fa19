package app.di4;

import app.items.ItemLoader;
import app.items.RemoteItemLoader;

/**
 * Factory for ItemLoader; the module is held directly, while the RemoteItemLoader is fetched from
 * its provider anew on each get().
 */
public final class ItemLoaderFactory implements Ap.e_2<ItemLoader> {
  private final AppModule module;

  private final Qr.a_2<RemoteItemLoader> dependencyProvider;

  public ItemLoaderFactory(AppModule module, Qr.a_2<RemoteItemLoader> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public ItemLoader get() {
    return provideItemLoader(module, dependencyProvider.get());
  }

  public static ItemLoaderFactory create(AppModule module,
      Qr.a_2<RemoteItemLoader> dependencyProvider) {
    return new ItemLoaderFactory(module, dependencyProvider);
  }

  /**
   * The module method's result is passed through Ap.h_2.d before it is returned.
   */
  public static ItemLoader provideItemLoader(AppModule instance, RemoteItemLoader dependency) {
    return Ap.h_2.d(instance.bindRouter(dependency));
  }
}
