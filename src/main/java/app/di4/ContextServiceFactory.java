package app.di4;

import android.content.Context;
import app.sync4.TokenHolder;
import crypto.cipher.CipherWrapper;

/**
 * Builds a TokenHolder from a Context and a CipherWrapper through the module's
 * provideSessionFactory.
 */
public final class ContextServiceFactory implements Ap.e_2 {
  private final NetworkModule2 module;

  private final Qr.a_2 contextProvider;

  private final Qr.a_2 configProvider;

  public ContextServiceFactory(NetworkModule2 module,
      Qr.a_2 contextProvider,
      Qr.a_2 configProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
  }

  @Override
  public TokenHolder get() {
    // Both providers are untyped, so these casts fail at runtime if they are wired to the wrong
    // types.
    return provideContextService(module, (Context) contextProvider.get(), (CipherWrapper) configProvider.get());
  }

  public static ContextServiceFactory create(NetworkModule2 module,
      Qr.a_2 contextProvider,
      Qr.a_2 configProvider) {
    return new ContextServiceFactory(module, contextProvider, configProvider);
  }

  public static TokenHolder provideContextService(NetworkModule2 instance, Context context,
      CipherWrapper config) {
    return (TokenHolder) Ap.h_2.d(instance.provideSessionFactory(context, config));
  }
}
