/*
 * Provides a ThrowableFormatter through ViewModule.createTextProvider, with a Context as its only
 * input.
 */
package app.di4;

import android.content.Context;
import app.errors4.ThrowableFormatter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ThrowableFormatterFactory implements Factory<ThrowableFormatter> {
  private final ViewModule module;

  /**
   * This supplies the Context, which is resolved anew on each call.
   */
  private final Provider<Context> contextProvider;

  public ThrowableFormatterFactory(ViewModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ThrowableFormatterFactory create(ViewModule module, Provider<Context> contextProvider) {
    return new ThrowableFormatterFactory(module, contextProvider);
  }

  /**
   * Despite its name, the second parameter is a resolved Context and not a provider. A null result
   * throws.
   */
  public static ThrowableFormatter provideThrowableFormatter(ViewModule instance, Context contextProvider) {
    return Preconditions.checkNotNullFromProvides(instance.createTextProvider(contextProvider));
  }

  @Override
  public ThrowableFormatter get() {
    // Each call resolves the Context and then asks the module again.
    return provideThrowableFormatter(module, contextProvider.get());
  }
}
