package app.di4;

import injection.Factories;
import injection.Factory;

import android.content.Context;

import app.auth.OAuthTokenStorage;

import crypto.cipher.CipherWrapper;

/**
 * Factory for OAuth token storage. The storage is built from a Context and the cipher wrapper that
 * encrypts stored tokens.
 */
public final class PlayerControllerFactory implements Factory<OAuthTokenStorage> {
  private final AppServicesModule module;

  private final providers.Provider<Context> contextProvider;

  private final providers.Provider<CipherWrapper> sessionProvider;

  public PlayerControllerFactory(AppServicesModule module,
      providers.Provider<Context> contextProvider,
      providers.Provider<CipherWrapper> sessionProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public OAuthTokenStorage get() {
    // Both providers are resolved on each call. The cipher provider's scope decides whether the
    // key material is shared.
    return providePlayerController(module, contextProvider.get(), sessionProvider.get());
  }

  public static PlayerControllerFactory create(AppServicesModule module,
      providers.Provider<Context> contextProvider,
      providers.Provider<CipherWrapper> sessionProvider) {
    return new PlayerControllerFactory(module, contextProvider, sessionProvider);
  }

  /**
   * A null storage from createLoader fails at provision time, before any token is read or written.
   */
  public static OAuthTokenStorage providePlayerController(AppServicesModule instance, Context context,
      CipherWrapper crypto) {
    return Factories.checkNotNull(instance.createLoader(context, crypto));
  }
}
