/*
 * Supplies a Transformer by passing an Android Context, taken from a raw provider, to
 * AppModule.createThemeResolver. get fetches the context on each call, so the module method runs
 * once per request. A null result is rejected by Preconditions.checkNotNullFromProvides with a
 * NullPointerException.
 */
package app.di4;

import android.content.Context;

import app.lifecycle2.Transformer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextHelperProvider implements Factory<Transformer> {
  private final AppModule helperModule;

  private final Provider contextFactory;

  public ContextHelperProvider(AppModule helperModule, Provider contextFactory) {
    this.helperModule = helperModule;
    this.contextFactory = contextFactory;
  }

  public static ContextHelperProvider create(AppModule helperModule, Provider contextFactory) {
    return new ContextHelperProvider(helperModule, contextFactory);
  }

  public static Transformer provideContextHelper(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.createThemeResolver(context));
  }

  @Override
  public Transformer get() {
    return provideContextHelper(helperModule, (Context) contextFactory.get());
  }
}
