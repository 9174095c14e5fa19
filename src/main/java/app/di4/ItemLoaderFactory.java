/*
 * Provides an ItemLoader by giving a RemoteItemLoader to bindRouter on the stored AppModule; get()
 * fetches the RemoteItemLoader from its Provider on each call and delegates to the static
 * provideItemLoader.
 */
package app.di4;

import app.items.ItemLoader;
import app.items.RemoteItemLoader;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ItemLoaderFactory implements Factory<ItemLoader> {
  private final AppModule module;

  /**
   * Source of the RemoteItemLoader handed to bindRouter; queried once per get() call.
   */
  private final Provider<RemoteItemLoader> dependencyProvider;

  public ItemLoaderFactory(AppModule module, Provider<RemoteItemLoader> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public ItemLoader get() {
    return provideItemLoader(module, dependencyProvider.get());
  }

  public static ItemLoaderFactory create(AppModule module,
      Provider<RemoteItemLoader> dependencyProvider) {
    return new ItemLoaderFactory(module, dependencyProvider);
  }

  /**
   * The module method's result is passed through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static ItemLoader provideItemLoader(AppModule instance, RemoteItemLoader dependency) {
    // Throws NullPointerException if bindRouter returns null.
    return Preconditions.checkNotNullFromProvides(instance.bindRouter(dependency));
  }
}
