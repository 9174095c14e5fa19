/*
 * Exposes the Context held by AppResources. get forwards to the static provideContext, which calls
 * getContext anew on every request and throws a NullPointerException through Dagger's null check
 * when that returns null.
 */
package app.di6;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideContext implements Factory<Context> {
  private final AppResources dependencies;

  public ProvideContext(AppResources dependencies) {
    this.dependencies = dependencies;
  }

  public static ProvideContext create(AppResources dependencies) {
    return new ProvideContext(dependencies);
  }

  public static Context provideContext(AppResources dependencies) {
    return Preconditions.checkNotNullFromProvides(dependencies.getContext());
  }

  @Override
  public Context get() {
    return provideContext(dependencies);
  }
}
