/*
 * Supplies AnalyticsModule.AnalyticsBundle from a CryptoService taken from its provider. No module
 * instance is held, because provisioning goes through the static
 * AnalyticsModule.Companion.provideAnalyticsBundle. A null bundle raises NullPointerException.
 */
package app.di4;

import app.analytics2.CryptoService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PermissionFactory implements Factory {
  private final Provider cryptoServiceProvider;

  public PermissionFactory(Provider cryptoServiceProvider) {
    this.cryptoServiceProvider = cryptoServiceProvider;
  }

  @Override
  public AnalyticsModule.AnalyticsBundle get() {
    // The provider is queried on each get() call, and its value is cast to CryptoService before
    // the companion method runs.
    return providePermission((CryptoService) cryptoServiceProvider.get());
  }

  public static PermissionFactory create(Provider cryptoServiceProvider) {
    return new PermissionFactory(cryptoServiceProvider);
  }

  public static AnalyticsModule.AnalyticsBundle providePermission(CryptoService cryptoService) {
    return (AnalyticsModule.AnalyticsBundle) Preconditions.checkNotNullFromProvides(AnalyticsModule.Companion.provideAnalyticsBundle(cryptoService));
  }
}
