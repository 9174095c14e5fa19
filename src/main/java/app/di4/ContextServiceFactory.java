/*
 * Creates a TokenHolder from a Context and a CipherWrapper by calling
 * NetworkModule2.provideSessionFactory. The factory keeps the module and two raw providers. On
 * each call, get() asks both providers, context before cipher, and then delegates to the static
 * provideContextService, which refuses a null result.
 */
package app.di4;

import android.content.Context;
import app.sync4.TokenHolder;
import crypto.cipher.CipherWrapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextServiceFactory implements Factory {
  private final NetworkModule2 module;

  private final Provider contextProvider;

  private final Provider configProvider;

  public ContextServiceFactory(NetworkModule2 module,
      Provider contextProvider,
      Provider configProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
  }

  @Override
  public TokenHolder get() {
    // Each provider value is cast to the type the module expects; a provider bound to another type
    // fails here with ClassCastException.
    return provideContextService(module, (Context) contextProvider.get(), (CipherWrapper) configProvider.get());
  }

  public static ContextServiceFactory create(NetworkModule2 module,
      Provider contextProvider,
      Provider configProvider) {
    return new ContextServiceFactory(module, contextProvider, configProvider);
  }

  public static TokenHolder provideContextService(NetworkModule2 instance, Context context,
      CipherWrapper config) {
    return (TokenHolder) Preconditions.checkNotNullFromProvides(instance.provideSessionFactory(context, config));
  }
}
