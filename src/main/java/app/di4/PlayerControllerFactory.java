/*
 * A Dagger Factory for OAuthTokenStorage. On each get() it resolves a Context and a CipherWrapper
 * and passes both to AppServicesModule.createLoader. A null result is rejected with
 * NullPointerException.
 */
package app.di4;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import android.content.Context;

import app.auth.OAuthTokenStorage;

import crypto.cipher.CipherWrapper;
import javax.inject.Provider;

public final class PlayerControllerFactory implements Factory<OAuthTokenStorage> {
  private final AppServicesModule module;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the CipherWrapper passed as crypto. In AppModule, that wrapper is built over AES-GCM
   * with stored key material.
   */
  private final Provider<CipherWrapper> sessionProvider;

  public PlayerControllerFactory(AppServicesModule module,
      Provider<Context> contextProvider,
      Provider<CipherWrapper> sessionProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public OAuthTokenStorage get() {
    // Both providers are resolved on each call in the order context, then cipher. Nothing is
    // cached by this factory.
    return providePlayerController(module, contextProvider.get(), sessionProvider.get());
  }

  public static PlayerControllerFactory create(AppServicesModule module,
      Provider<Context> contextProvider,
      Provider<CipherWrapper> sessionProvider) {
    return new PlayerControllerFactory(module, contextProvider, sessionProvider);
  }

  /**
   * The static variant takes the already-resolved context and cipher directly.
   */
  public static OAuthTokenStorage providePlayerController(AppServicesModule instance, Context context,
      CipherWrapper crypto) {
    return Preconditions.checkNotNull(instance.createLoader(context, crypto));
  }
}
