package app.di4;

import android.content.Context;
import app.auth3.AuthParams;
import app.backupconfig.AnalyticsProvider;

/**
 * Builds AuthParams from a Context and an AnalyticsProvider. ClientRequestFactory consumes these
 * AuthParams.
 */
public final class ClientFactory3 implements Ap.e_2 {
  private final BindingsModule module;

  private final Qr.a_2 contextProvider;

  private final Qr.a_2 analyticsProvider;

  public ClientFactory3(BindingsModule module, Qr.a_2 contextProvider,
      Qr.a_2 analyticsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AuthParams get() {
    // Both dependencies are fetched on every call, so the instances can differ between calls if
    // the providers do not cache.
    return provideClient(module, (Context) contextProvider.get(), (AnalyticsProvider) analyticsProvider.get());
  }

  public static ClientFactory3 create(BindingsModule module,
      Qr.a_2 contextProvider,
      Qr.a_2 analyticsProvider) {
    return new ClientFactory3(module, contextProvider, analyticsProvider);
  }

  public static AuthParams provideClient(BindingsModule instance, Context context,
      AnalyticsProvider analyticsProvider) {
    return (AuthParams) Ap.h_2.d(instance.provideAuthParams(context, analyticsProvider));
  }
}
