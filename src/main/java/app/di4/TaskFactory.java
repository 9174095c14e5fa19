package app.di4;

import app.analytics2.ActionTracker;
import app.analytics2.DistinctPageTracker;

/**
 * Uses AnalyticsModule.Companion directly, so no module instance is held.
 */
public final class TaskFactory implements Ap.e_2 {
  private final Qr.a_2 bundleProvider;

  private final Qr.a_2 distinctPageTrackerProvider;

  public TaskFactory(Qr.a_2 bundleProvider,
      Qr.a_2 distinctPageTrackerProvider) {
    this.bundleProvider = bundleProvider;
    this.distinctPageTrackerProvider = distinctPageTrackerProvider;
  }

  @Override
  public ActionTracker get() {
    // The bundle provider must yield an AnalyticsModule.AnalyticsBundle, such as the one
    // PermissionFactory produces.
    return provideTask((AnalyticsModule.AnalyticsBundle) bundleProvider.get(), (DistinctPageTracker) distinctPageTrackerProvider.get());
  }

  public static TaskFactory create(Qr.a_2 bundleProvider,
      Qr.a_2 distinctPageTrackerProvider) {
    return new TaskFactory(bundleProvider, distinctPageTrackerProvider);
  }

  public static ActionTracker provideTask(AnalyticsModule.AnalyticsBundle bundle,
      DistinctPageTracker distinctPageTracker) {
    return (ActionTracker) Ap.h_2.d(AnalyticsModule.Companion.provideActionTracker(bundle, distinctPageTracker));
  }
}
