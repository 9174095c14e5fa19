/*
 * Dagger factory that obtains Android Resources through AppModule.provideResources for a Context
 * fetched from its provider on every get(). The factory keeps no Resources of its own, so each
 * call reflects the context the provider returns at that moment.
 */
package app.di4;

import android.content.Context;
import android.content.res.Resources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ResourcesFactory implements Factory {
  private final AppModule module;

  private final Provider contextProvider;

  public ResourcesFactory(AppModule module, Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ResourcesFactory create(
      AppModule module, Provider contextProvider) {
    return new ResourcesFactory(module, contextProvider);
  }

  public static Resources provideResources(
      AppModule instance, Context context) {
    // The module's result goes through Preconditions.checkNotNullFromProvides before the cast to Resources.
    return (Resources) Preconditions.checkNotNullFromProvides(instance.provideResources(context));
  }

  @Override
  public Resources get() {
    return provideResources(module, (Context) contextProvider.get());
  }
}
