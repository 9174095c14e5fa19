/*
 * Exposes the Application held by AppResources as a Dagger Factory. get forwards to the static
 * provideApplication, which reads getApplication on every call and fails with a
 * NullPointerException if that returns null.
 */
package app.di6;

import android.app.Application;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideApplication implements Factory<Application> {
  private final AppResources dependencies;

  public ProvideApplication(AppResources dependencies) {
    this.dependencies = dependencies;
  }

  public static ProvideApplication create(AppResources dependencies) {
    return new ProvideApplication(dependencies);
  }

  public static Application provideApplication(AppResources dependencies) {
    return Preconditions.checkNotNullFromProvides(dependencies.getApplication());
  }

  @Override
  public Application get() {
    return provideApplication(dependencies);
  }
}
