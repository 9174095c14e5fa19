/*
 * Supplies ScreenMetrics from LibraryProvisionFactory, which wraps a Context in a new
 * ContextScreenMetrics.
 */
package app.di4;

import android.content.Context;
import metrics.ScreenMetrics;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ScreenMetricsFactory implements Factory<ScreenMetrics> {
  private final Provider<Context> provider;

  public ScreenMetricsFactory(Provider<Context> provider) {
    this.provider = provider;
  }

  public static ScreenMetricsFactory create(Provider<Context> provider) {
    return new ScreenMetricsFactory(provider);
  }

  /**
   * Throws if the delegate returns null.
   */
  public static ScreenMetrics provideScreenMetrics(Context provider) {
    return Preconditions.checkNotNullFromProvides(LibraryProvisionFactory.provideScreenMetrics(provider));
  }

  @Override
  public ScreenMetrics get() {
    // The Context is resolved from the provider on each call, and a new metrics object results
    // each time.
    return provideScreenMetrics(provider.get());
  }
}
