/*
 * Static-only provider that asks ServiceModule.createTimer for a ComponentBuilderProvider and
 * rejects a null result.
 */
package app.di4;

import app.screen.deps.ComponentBuilderProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ConfigFactory5 implements Factory {

  public static ComponentBuilderProvider provideConfig(ServiceModule instance) {
    return (ComponentBuilderProvider) Preconditions.checkNotNullFromProvides(instance.createTimer());
  }
}
