package app.di4;

import android.content.Context;

import app.fonts.FontProvider;

/**
 * Factory for FontProvider, which ServiceModule.createStorage builds from the context provider's
 * value.
 */
public final class FactoryProvider implements Ap.e_2 {
  private final ServiceModule module;

  private final Qr.a_2 contextProvider;

  public FactoryProvider(ServiceModule module, Qr.a_2 contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static FactoryProvider create(
      ServiceModule module, Qr.a_2 contextProvider) {
    return new FactoryProvider(module, contextProvider);
  }

  public static FontProvider provideFactory(
      ServiceModule instance, Context context) {
    // The module's result goes through Ap.h_2.d before the cast.
    return (FontProvider) Ap.h_2.d(instance.createStorage(context));
  }

  @Override
  public FontProvider get() {
    return provideFactory(module, (Context) contextProvider.get());
  }
}
