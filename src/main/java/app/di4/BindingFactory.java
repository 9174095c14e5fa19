/*
 * A Dagger Factory for PairResultListener. On each get() it pulls a MainMenuNavigator from its
 * provider and passes it through BindingModule2.bindRepository, which returns that navigator
 * unchanged. A null result fails with NullPointerException.
 */
package app.di4;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import app.pairing.MainMenuNavigator;
import app.pairing.PairResultListener;
import javax.inject.Provider;

public final class BindingFactory implements Factory<PairResultListener> {
  private final BindingModule2 module;

  private final Provider<MainMenuNavigator> provider;

  public BindingFactory(BindingModule2 module,
      Provider<MainMenuNavigator> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public PairResultListener get() {
    // The provider is queried on every call and nothing is cached here. Reuse of one navigator
    // depends on the provider's own scoping.
    return provideBinding(module, provider.get());
  }

  public static BindingFactory create(BindingModule2 module,
      Provider<MainMenuNavigator> provider) {
    return new BindingFactory(module, provider);
  }

  public static PairResultListener provideBinding(BindingModule2 instance,
      MainMenuNavigator repository) {
    return Preconditions.checkNotNull(instance.bindRepository(repository));
  }
}
