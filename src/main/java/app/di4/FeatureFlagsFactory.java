/*
 * Supplies FeatureFlags by calling createSyncOptions on the held UiModule. get() needs no other
 * dependency and delegates to provideFeatureFlags.
 */
package app.di4;

import app.account.FeatureFlags;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class FeatureFlagsFactory implements Factory<FeatureFlags> {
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

  // The result is passed through Preconditions.checkNotNullFromProvides before it is returned.
  public static FeatureFlags provideFeatureFlags(UiModule instance) {
    // A null from createSyncOptions is thrown as a NullPointerException, so no null FeatureFlags
    // ever reaches the graph.
    return Preconditions.checkNotNullFromProvides(instance.createSyncOptions());
  }
}
