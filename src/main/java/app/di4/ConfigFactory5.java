package app.di4;

import app.screen.deps.ComponentBuilderProvider;

public abstract class ConfigFactory5 implements Ap.e_2 {

  /**
   * Only a static helper is declared; it delegates to ServiceModule.createTimer.
   */
  public static ComponentBuilderProvider provideConfig(ServiceModule instance) {
    return (ComponentBuilderProvider) Ap.h_2.d(instance.createTimer());
  }
}
