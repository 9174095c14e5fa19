package app.di4;

import app.analytics2.CryptoService;

/**
 * Produces the AnalyticsBundle from a CryptoService alone. TaskFactory then uses that bundle.
 */
public final class PermissionFactory implements Ap.e_2 {
  private final Qr.a_2 cryptoServiceProvider;

  public PermissionFactory(Qr.a_2 cryptoServiceProvider) {
    this.cryptoServiceProvider = cryptoServiceProvider;
  }

  @Override
  public AnalyticsModule.AnalyticsBundle get() {
    return providePermission((CryptoService) cryptoServiceProvider.get());
  }

  public static PermissionFactory create(Qr.a_2 cryptoServiceProvider) {
    return new PermissionFactory(cryptoServiceProvider);
  }

  public static AnalyticsModule.AnalyticsBundle providePermission(CryptoService cryptoService) {
    // Calls the companion directly, so no module instance is held.
    return (AnalyticsModule.AnalyticsBundle) Ap.h_2.d(AnalyticsModule.Companion.provideAnalyticsBundle(cryptoService));
  }
}
