/*
 * Provides a DistinctPageTracker derived from an AnalyticsBundle through
 * AnalyticsModule.Companion. The bundle is the only input.
 */
package app.di4;

import app.analytics2.DistinctPageTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ConfigProvisionFactory implements Factory<DistinctPageTracker> {
  private final Provider<AnalyticsModule.AnalyticsBundle> provider;

  public ConfigProvisionFactory(Provider<AnalyticsModule.AnalyticsBundle> provider) {
    this.provider = provider;
  }

  public static ConfigProvisionFactory create(
      Provider<AnalyticsModule.AnalyticsBundle> provider) {
    return new ConfigProvisionFactory(provider);
  }

  /**
   * Throws via checkNotNullFromProvides if the module returns null, rather than handing null on.
   */
  public static DistinctPageTracker provideDistinctPageTracker(AnalyticsModule.AnalyticsBundle bundle) {
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.Companion.provideDistinctPageTracker(bundle));
  }

  @Override
  public DistinctPageTracker get() {
    // The bundle is fetched from the provider on each call, so the tracker is built again every
    // time get() runs.
    return provideDistinctPageTracker(provider.get());
  }
}
