package app.di4;

import app.analytics2.DistinctPageTracker;

/**
 * Factory for DistinctPageTracker that delegates to the analytics module companion, so it holds no
 * module instance.
 */
public final class ConfigProvisionFactory implements Ap.e_2<DistinctPageTracker> {
  private final Qr.a_2<AnalyticsModule.AnalyticsBundle> provider;

  public ConfigProvisionFactory(Qr.a_2<AnalyticsModule.AnalyticsBundle> provider) {
    this.provider = provider;
  }

  public static ConfigProvisionFactory create(
      Qr.a_2<AnalyticsModule.AnalyticsBundle> provider) {
    return new ConfigProvisionFactory(provider);
  }

  /**
   * Takes the bundle already resolved; get resolves it anew from the provider each time.
   */
  public static DistinctPageTracker provideDistinctPageTracker(AnalyticsModule.AnalyticsBundle bundle) {
    return Ap.h_2.d(AnalyticsModule.Companion.provideDistinctPageTracker(bundle));
  }

  @Override
  public DistinctPageTracker get() {
    return provideDistinctPageTracker(provider.get());
  }
}
