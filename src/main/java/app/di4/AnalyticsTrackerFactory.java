/*
 * Supplies an AnalyticsTracker built by AnalyticsModule.Companion from a CryptoService and a
 * provider of an object set. get() resolves the crypto service on every call but forwards the set
 * provider unresolved.
 */
package app.di4;

import app.analytics2.AnalyticsTracker;
import app.analytics2.CryptoService;
import java.util.Set;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AnalyticsTrackerFactory implements Factory<AnalyticsTracker> {
  private final Provider<CryptoService> provider;

  /**
   * This is kept as a Provider and never resolved in this class, unlike the crypto service.
   */
  private final Provider<Set<Object>> secondProvider;

  public AnalyticsTrackerFactory(Provider<CryptoService> provider, Provider<Set<Object>> secondProvider) {
    this.provider = provider;
    this.secondProvider = secondProvider;
  }

  public static AnalyticsTrackerFactory create(Provider<CryptoService> provider,
      Provider<Set<Object>> secondProvider) {
    return new AnalyticsTrackerFactory(provider, secondProvider);
  }

  /**
   * The set arrives as a Provider, not a Set, so it is resolved only when and if
   * createAnalyticsTracker calls get() on it. A null tracker from the module makes
   * checkNotNullFromProvides throw.
   */
  public static AnalyticsTracker provideAnalyticsTracker(CryptoService provider,
      Provider<Set<Object>> secondProvider) {
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.Companion.createAnalyticsTracker(provider, secondProvider));
  }

  @Override
  public AnalyticsTracker get() {
    // A new CryptoService lookup happens on each call, and nothing is cached here.
    return provideAnalyticsTracker(provider.get(), secondProvider);
  }
}
