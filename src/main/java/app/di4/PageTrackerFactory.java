/*
 * Assembles a PageTracker through AnalyticsModule.Companion.createPageTracker from three inputs:
 * an AnalyticsBundle, a DistinctPageTracker and a DeviceSummarySource. ConfigProvisionFactory
 * produces a DistinctPageTracker from the same bundle type.
 */
package app.di4;

import app.analytics2.DistinctPageTracker;
import app.analytics2.PageTracker;
import app.session2.DeviceSummarySource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PageTrackerFactory implements Factory<PageTracker> {
  /**
   * Supplies the bundle, which is the first argument to createPageTracker.
   */
  private final Provider<AnalyticsModule.AnalyticsBundle> provider;

  /**
   * Supplies the deduplicating page tracker, the second argument.
   */
  private final Provider<DistinctPageTracker> secondProvider;

  /**
   * Supplies the device summary, the third argument.
   */
  private final Provider<DeviceSummarySource> thirdProvider;

  public PageTrackerFactory(Provider<AnalyticsModule.AnalyticsBundle> provider,
      Provider<DistinctPageTracker> secondProvider,
      Provider<DeviceSummarySource> thirdProvider) {
    this.provider = provider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  public static PageTrackerFactory create(Provider<AnalyticsModule.AnalyticsBundle> provider,
      Provider<DistinctPageTracker> secondProvider,
      Provider<DeviceSummarySource> thirdProvider) {
    return new PageTrackerFactory(provider, secondProvider, thirdProvider);
  }

  public static PageTracker providePageTracker(AnalyticsModule.AnalyticsBundle provider,
      DistinctPageTracker secondProvider, DeviceSummarySource thirdProvider) {
    // A null PageTracker from the module makes checkNotNullFromProvides throw.
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.Companion.createPageTracker(provider, secondProvider, thirdProvider));
  }

  @Override
  public PageTracker get() {
    // All three providers are resolved left to right on every call before createPageTracker runs.
    return providePageTracker(provider.get(), secondProvider.get(), thirdProvider.get());
  }
}
