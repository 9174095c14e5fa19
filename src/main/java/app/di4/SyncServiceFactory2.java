/*
 * Builds a TokenResolver through AppServicesModule.createRouter from a context, token store, token
 * lookup and two TokenHolder values. A null result is rejected with NullPointerException.
 */
package app.di4;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import android.content.Context;

import auth.TokenResolver;
import app.sync4.TokenHolder;
import app.webview.TokenLookup;
import tokenstorage.TokenStore;

public abstract class SyncServiceFactory2 implements Factory<TokenResolver> {
  /**
   * The two TokenHolder arguments keep their positions when passed on. Swapping them still
   * compiles.
   */
  public static TokenResolver create(AppServicesModule instance, Context context,
      TokenStore tokenStore, TokenLookup tokenDao, TokenHolder oauthServiceFactory,
      TokenHolder evmeLixApiProvider) {
    return Preconditions.checkNotNull(instance.createRouter(context, tokenStore, tokenDao, oauthServiceFactory, evmeLixApiProvider));
  }
}
