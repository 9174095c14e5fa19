/*
 * Builds an ActionTracker from an AnalyticsModule.AnalyticsBundle and a DistinctPageTracker, each
 * taken from its own provider, through the static AnalyticsModule.Companion.provideActionTracker.
 * No module instance is stored. PermissionFactory produces the bundle type this factory consumes.
 */
package app.di4;

import app.analytics2.ActionTracker;
import app.analytics2.DistinctPageTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TaskFactory implements Factory {
  private final Provider bundleProvider;

  private final Provider distinctPageTrackerProvider;

  public TaskFactory(Provider bundleProvider,
      Provider distinctPageTrackerProvider) {
    this.bundleProvider = bundleProvider;
    this.distinctPageTrackerProvider = distinctPageTrackerProvider;
  }

  @Override
  public ActionTracker get() {
    // The bundle is resolved before the page tracker, and both are cast from the raw provider
    // values.
    return provideTask((AnalyticsModule.AnalyticsBundle) bundleProvider.get(), (DistinctPageTracker) distinctPageTrackerProvider.get());
  }

  public static TaskFactory create(Provider bundleProvider,
      Provider distinctPageTrackerProvider) {
    return new TaskFactory(bundleProvider, distinctPageTrackerProvider);
  }

  public static ActionTracker provideTask(AnalyticsModule.AnalyticsBundle bundle,
      DistinctPageTracker distinctPageTracker) {
    return (ActionTracker) Preconditions.checkNotNullFromProvides(AnalyticsModule.Companion.provideActionTracker(bundle, distinctPageTracker));
  }
}
