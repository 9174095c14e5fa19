package app.di4;

import android.content.Context;
import crypto.cipher.CipherWrapper;

/**
 * Factory for CipherWrapper, produced by the app module's createNotificationHelper from a context
 * resolved per call.
 */
public final class LocalizationFactory implements Ap.e_2<CipherWrapper> {
  private final AppModule module;

  private final Qr.a_2<Context> provider;

  public LocalizationFactory(AppModule module, Qr.a_2<Context> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static LocalizationFactory create(AppModule module,
      Qr.a_2<Context> provider) {
    return new LocalizationFactory(module, provider);
  }

  public static CipherWrapper provideCipherWrapper(AppModule instance, Context provider) {
    return Ap.h_2.d(instance.createNotificationHelper(provider));
  }

  @Override
  public CipherWrapper get() {
    return provideCipherWrapper(module, provider.get());
  }
}
