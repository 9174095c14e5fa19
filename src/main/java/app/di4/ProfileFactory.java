/*
 * Builds a Feature by giving ModuleBindings.provideFeature a Lazy view of keyProvider instead of a
 * resolved value.
 */
package app.di4;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.Lazy;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import features.Feature;

public final class ProfileFactory implements Factory<Feature> {
  private final ModuleBindings module;

  private final Provider keyProvider;

  public ProfileFactory(ModuleBindings module,
      Provider keyProvider) {
    this.module = module;
    this.keyProvider = keyProvider;
  }

  /**
   * keyProvider.get() runs only when the Feature first calls get() on the Lazy, and that Lazy then
   * keeps returning the same value.
   */
  @Override
  public Feature get() {
    // The dependency is handed over lazily
    return provideProfile(module, DoubleCheck.lazy(keyProvider));
  }

  public static ProfileFactory create(ModuleBindings module,
      Provider keyProvider) {
    return new ProfileFactory(module, keyProvider);
  }

  public static Feature provideProfile(ModuleBindings instance, Lazy lazyDependency) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeature(lazyDependency));
  }
}
