package app.di4;

import app.analytics2.AnalyticsTracker;
import app.analytics2.CryptoService;
import java.util.Set;

/**
 * Factory for AnalyticsTracker. The set provider itself is handed on, not its contents, so the set
 * is resolved later by the tracker rather than here.
 */
public final class AnalyticsTrackerFactory implements Ap.e_2<AnalyticsTracker> {
  private final Qr.a_2<CryptoService> provider;

  private final Qr.a_2<Set<Object>> secondProvider;

  public AnalyticsTrackerFactory(Qr.a_2<CryptoService> provider, Qr.a_2<Set<Object>> secondProvider) {
    this.provider = provider;
    this.secondProvider = secondProvider;
  }

  public static AnalyticsTrackerFactory create(Qr.a_2<CryptoService> provider,
      Qr.a_2<Set<Object>> secondProvider) {
    return new AnalyticsTrackerFactory(provider, secondProvider);
  }

  public static AnalyticsTracker provideAnalyticsTracker(CryptoService provider,
      Qr.a_2<Set<Object>> secondProvider) {
    return Ap.h_2.d(AnalyticsModule.Companion.createAnalyticsTracker(provider, secondProvider));
  }

  @Override
  public AnalyticsTracker get() {
    // Only the crypto service is resolved now; secondProvider is passed through unevaluated.
    return provideAnalyticsTracker(provider.get(), secondProvider);
  }
}
