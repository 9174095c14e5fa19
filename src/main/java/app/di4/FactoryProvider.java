/*
 * Dagger factory that supplies a FontProvider by passing a Context from its provider to
 * ServiceModule.createStorage on each get() call. Nothing is cached, so each call returns whatever
 * the module produces for that context. A null result throws a NullPointerException.
 */
package app.di4;

import android.content.Context;

import app.fonts.FontProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FactoryProvider implements Factory {
  private final ServiceModule module;

  private final Provider contextProvider;

  public FactoryProvider(ServiceModule module, Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static FactoryProvider create(
      ServiceModule module, Provider contextProvider) {
    return new FactoryProvider(module, contextProvider);
  }

  public static FontProvider provideFactory(
      ServiceModule instance, Context context) {
    // The module's result goes through Preconditions.checkNotNullFromProvides before the cast.
    return (FontProvider) Preconditions.checkNotNullFromProvides(instance.createStorage(context));
  }

  @Override
  public FontProvider get() {
    return provideFactory(module, (Context) contextProvider.get());
  }
}
