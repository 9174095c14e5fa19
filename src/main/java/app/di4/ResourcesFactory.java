package app.di4;

import android.content.Context;
import android.content.res.Resources;

/**
 * Factory for Resources, resolved from the context provider at every get().
 */
public final class ResourcesFactory implements Ap.e_2 {
  private final AppModule module;

  private final Qr.a_2 contextProvider;

  public ResourcesFactory(AppModule module, Qr.a_2 contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ResourcesFactory create(
      AppModule module, Qr.a_2 contextProvider) {
    return new ResourcesFactory(module, contextProvider);
  }

  public static Resources provideResources(
      AppModule instance, Context context) {
    // The module's result goes through Ap.h_2.d before the cast to Resources.
    return (Resources) Ap.h_2.d(instance.provideResources(context));
  }

  @Override
  public Resources get() {
    return provideResources(module, (Context) contextProvider.get());
  }
}
