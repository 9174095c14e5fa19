package app.di4;

import android.content.Context;

import app.lifecycle2.Transformer;

/**
 * Provider that resolves a transformer for the context supplied by the factory.
 */
public final class ContextHelperProvider implements Ap.e_2<Transformer> {
  private final AppModule helperModule;

  private final Qr.a_2 contextFactory;

  public ContextHelperProvider(AppModule helperModule, Qr.a_2 contextFactory) {
    this.helperModule = helperModule;
    this.contextFactory = contextFactory;
  }

  public static ContextHelperProvider create(AppModule helperModule, Qr.a_2 contextFactory) {
    return new ContextHelperProvider(helperModule, contextFactory);
  }

  /**
   * The context is forwarded as given; the module decides what is derived from it.
   */
  public static Transformer provideContextHelper(AppModule instance, Context context) {
    return Ap.h_2.d(instance.createThemeResolver(context));
  }

  @Override
  public Transformer get() {
    // The context is fetched again on every get().
    return provideContextHelper(helperModule, (Context) contextFactory.get());
  }
}
