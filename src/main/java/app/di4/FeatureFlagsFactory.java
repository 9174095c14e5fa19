package app.di4;

import app.account.FeatureFlags;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class FeatureFlagsFactory implements Ap.e_2<FeatureFlags> {
  private final UiModule module;

  public FeatureFlagsFactory(UiModule module) {
    this.module = module;
  }

  @Override
  public FeatureFlags get() {
    return provideFeatureFlags(module);
  }

  public static FeatureFlagsFactory create(UiModule module) {
    return new FeatureFlagsFactory(module);
  }

  // The result is passed through Ap.h_2.d before it is returned.
  public static FeatureFlags provideFeatureFlags(UiModule instance) {
    return Ap.h_2.d(instance.createSyncOptions());
  }
}
