/*
 * A Dagger Factory for NavigationItemSource. On each get() it takes a NavigationItemLoader from
 * its provider and passes it through BindingModule2.bindLoader, which returns the same loader
 * under the interface. A null result is rejected with NullPointerException.
 */
package app.di4;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import navigation.NavigationItemSource;
import navigationitems.NavigationItemLoader;
import javax.inject.Provider;

public final class BindingLoaderFactory implements Factory<NavigationItemSource> {
  private final BindingModule2 module;

  private final Provider<NavigationItemLoader> provider;

  public BindingLoaderFactory(BindingModule2 module,
      Provider<NavigationItemLoader> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public NavigationItemSource get() {
    // Each call resolves the provider again, so this factory holds no instance of its own.
    return provideLoader(module, provider.get());
  }

  public static BindingLoaderFactory create(BindingModule2 module,
      Provider<NavigationItemLoader> provider) {
    return new BindingLoaderFactory(module, provider);
  }

  public static NavigationItemSource provideLoader(BindingModule2 instance,
      NavigationItemLoader itemLoader) {
    return Preconditions.checkNotNull(instance.bindLoader(itemLoader));
  }
}
