package app.di4;

import Ap.d_2;
import Ap.e_2;
import Ap.h_2;
import features.Feature;

/**
 * Supplies a Feature whose dependency is passed without being resolved immediately. The provider
 * is raw-typed, so its element type is not checked here.
 */
public final class ProfileFactory implements e_2<Feature> {
  private final ModuleBindings module;

  private final Qr.a_2 keyProvider;

  public ProfileFactory(ModuleBindings module,
      Qr.a_2 keyProvider) {
    this.module = module;
    this.keyProvider = keyProvider;
  }

  @Override
  public Feature get() {
    // The dependency is handed over lazily
    return provideProfile(module, d_2.b(keyProvider));
  }

  public static ProfileFactory create(ModuleBindings module,
      Qr.a_2 keyProvider) {
    return new ProfileFactory(module, keyProvider);
  }

  /**
   * The Feature receives the wrapped provider, not a resolved value.
   */
  public static Feature provideProfile(ModuleBindings instance, zp.a_2 lazyDependency) {
    return h_2.d(instance.provideFeature(lazyDependency));
  }
}
