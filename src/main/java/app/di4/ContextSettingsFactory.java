package app.di4;

import android.content.Context;

import app.service2.IntentSupplier;
import app.service2.ServiceRequester;

/**
 * Factory that builds a ServiceRequester from a Context and an IntentSupplier, both read from
 * their providers on every get() call.
 */
public final class ContextSettingsFactory implements Ap.e_2<ServiceRequester> {
  private final Qr.a_2<Context> contextProvider;

  private final Qr.a_2<IntentSupplier> settingsProvider;

  public ContextSettingsFactory(Qr.a_2<Context> contextProvider,
      Qr.a_2<IntentSupplier> settingsProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public ServiceRequester get() {
    return provideSettings(contextProvider.get(), settingsProvider.get());
  }

  public static ContextSettingsFactory create(Qr.a_2<Context> contextProvider,
      Qr.a_2<IntentSupplier> settingsProvider) {
    return new ContextSettingsFactory(contextProvider, settingsProvider);
  }

  /**
   * Static so callers can build the value without a factory instance; the result goes through
   * Ap.h_2.d before it is returned.
   */
  public static ServiceRequester provideSettings(Context context, IntentSupplier settings) {
    return Ap.h_2.d(AppModule2.createProgressDisplay(context, settings));
  }
}
