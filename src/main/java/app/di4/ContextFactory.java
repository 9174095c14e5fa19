/*
 * Yields FeatureFlags by handing a Context from its provider to
 * NetworkModule2.provideLocationService. get() does this on every call. provideContext is the
 * static form, usable without a factory instance.
 */
package app.di4;

import android.content.Context;
import app.util3.FeatureFlags;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextFactory implements Factory {
  private final NetworkModule2 module;

  private final Provider contextProvider;

  public ContextFactory(NetworkModule2 module, Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FeatureFlags get() {
    return provideContext(module, (Context) contextProvider.get());
  }

  public static ContextFactory create(NetworkModule2 module,
      Provider contextProvider) {
    return new ContextFactory(module, contextProvider);
  }

  public static FeatureFlags provideContext(NetworkModule2 instance, Context context) {
    // A null from the module is turned into a NullPointerException by the check, which runs before
    // the cast.
    return (FeatureFlags) Preconditions.checkNotNullFromProvides(instance.provideLocationService(context));
  }
}
