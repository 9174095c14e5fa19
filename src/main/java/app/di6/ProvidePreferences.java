/*
 * Exposes the SharedPreferences held by AppResources. get forwards to the static
 * providePreferences, which calls getSharedPreferences on every request without caching and throws
 * a NullPointerException through Dagger's check if that returns null.
 */
package app.di6;

import android.content.SharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidePreferences implements Factory<SharedPreferences> {
  private final AppResources dependencies;

  public ProvidePreferences(AppResources dependencies) {
    this.dependencies = dependencies;
  }

  public static ProvidePreferences create(AppResources dependencies) {
    return new ProvidePreferences(dependencies);
  }

  public static SharedPreferences providePreferences(AppResources dependencies) {
    return Preconditions.checkNotNullFromProvides(dependencies.getSharedPreferences());
  }

  @Override
  public SharedPreferences get() {
    return providePreferences(dependencies);
  }
}
