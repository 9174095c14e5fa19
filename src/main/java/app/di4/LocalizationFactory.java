/*
 * Provides a CipherWrapper through AppModule.createNotificationHelper, with a Context as its only
 * input.
 */
package app.di4;

import android.content.Context;
import crypto.cipher.CipherWrapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LocalizationFactory implements Factory<CipherWrapper> {
  private final AppModule module;

  private final Provider<Context> provider;

  public LocalizationFactory(AppModule module, Provider<Context> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static LocalizationFactory create(AppModule module,
      Provider<Context> provider) {
    return new LocalizationFactory(module, provider);
  }

  /**
   * Callers that already hold a context can use this directly. A null result throws.
   */
  public static CipherWrapper provideCipherWrapper(AppModule instance, Context provider) {
    return Preconditions.checkNotNullFromProvides(instance.createNotificationHelper(provider));
  }

  @Override
  public CipherWrapper get() {
    // The Context is resolved from the provider on each call.
    return provideCipherWrapper(module, provider.get());
  }
}
