package app.di4;

import android.content.Context;
import metrics.ScreenMetrics;

/**
 * Factory for ScreenMetrics; each call builds a new ContextScreenMetrics from the resolved
 * context.
 */
public final class ScreenMetricsFactory implements Ap.e_2<ScreenMetrics> {
  private final Qr.a_2<Context> provider;

  public ScreenMetricsFactory(Qr.a_2<Context> provider) {
    this.provider = provider;
  }

  public static ScreenMetricsFactory create(Qr.a_2<Context> provider) {
    return new ScreenMetricsFactory(provider);
  }

  public static ScreenMetrics provideScreenMetrics(Context provider) {
    return Ap.h_2.d(LibraryProvisionFactory.provideScreenMetrics(provider));
  }

  @Override
  public ScreenMetrics get() {
    return provideScreenMetrics(provider.get());
  }
}
