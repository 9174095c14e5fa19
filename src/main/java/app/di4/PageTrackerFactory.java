package app.di4;

import app.analytics2.DistinctPageTracker;
import app.analytics2.PageTracker;
import app.session2.DeviceSummarySource;

/**
 * Factory for PageTracker built from the analytics bundle, the distinct page tracker and the
 * device summary source.
 */
public final class PageTrackerFactory implements Ap.e_2<PageTracker> {
  private final Qr.a_2<AnalyticsModule.AnalyticsBundle> provider;

  private final Qr.a_2<DistinctPageTracker> secondProvider;

  private final Qr.a_2<DeviceSummarySource> thirdProvider;

  public PageTrackerFactory(Qr.a_2<AnalyticsModule.AnalyticsBundle> provider,
      Qr.a_2<DistinctPageTracker> secondProvider,
      Qr.a_2<DeviceSummarySource> thirdProvider) {
    this.provider = provider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  public static PageTrackerFactory create(Qr.a_2<AnalyticsModule.AnalyticsBundle> provider,
      Qr.a_2<DistinctPageTracker> secondProvider,
      Qr.a_2<DeviceSummarySource> thirdProvider) {
    return new PageTrackerFactory(provider, secondProvider, thirdProvider);
  }

  /**
   * Argument order must follow createPageTracker: bundle, distinct tracker, then device summary
   * source.
   */
  public static PageTracker providePageTracker(AnalyticsModule.AnalyticsBundle provider,
      DistinctPageTracker secondProvider, DeviceSummarySource thirdProvider) {
    return Ap.h_2.d(AnalyticsModule.Companion.createPageTracker(provider, secondProvider, thirdProvider));
  }

  @Override
  public PageTracker get() {
    return providePageTracker(provider.get(), secondProvider.get(), thirdProvider.get());
  }
}
