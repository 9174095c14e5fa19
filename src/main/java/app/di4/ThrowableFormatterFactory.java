package app.di4;

import android.content.Context;
import app.errors4.ThrowableFormatter;

/**
 * Factory for ThrowableFormatter from the view module; the context provider is resolved on every
 * get call.
 */
public final class ThrowableFormatterFactory implements Ap.e_2<ThrowableFormatter> {
  private final ViewModule module;

  private final Qr.a_2<Context> contextProvider;

  public ThrowableFormatterFactory(ViewModule module, Qr.a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ThrowableFormatterFactory create(ViewModule module, Qr.a_2<Context> contextProvider) {
    return new ThrowableFormatterFactory(module, contextProvider);
  }

  public static ThrowableFormatter provideThrowableFormatter(ViewModule instance, Context contextProvider) {
    return Ap.h_2.d(instance.createTextProvider(contextProvider));
  }

  @Override
  public ThrowableFormatter get() {
    return provideThrowableFormatter(module, contextProvider.get());
  }
}
