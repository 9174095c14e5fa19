package app.di4;

import android.content.Context;
import app.util3.FeatureFlags;

/**
 * The returned FeatureFlags come from a module method named provideLocationService. Follow the
 * call, not the name.
 */
public final class ContextFactory implements Ap.e_2 {
  private final NetworkModule2 module;

  private final Qr.a_2 contextProvider;

  public ContextFactory(NetworkModule2 module, Qr.a_2 contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FeatureFlags get() {
    // The provider must return an android Context.
    return provideContext(module, (Context) contextProvider.get());
  }

  public static ContextFactory create(NetworkModule2 module,
      Qr.a_2 contextProvider) {
    return new ContextFactory(module, contextProvider);
  }

  public static FeatureFlags provideContext(NetworkModule2 instance, Context context) {
    return (FeatureFlags) Ap.h_2.d(instance.provideLocationService(context));
  }
}
