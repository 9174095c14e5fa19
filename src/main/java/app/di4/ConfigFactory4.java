/*
 * A Dagger Factory that gets an AppConfig from AppServicesModule.createFactory on every get().
 * Preconditions.checkNotNull throws NullPointerException if the module returns null.
 */
package app.di4;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import config.AppConfig;

public final class ConfigFactory4 implements Factory<AppConfig> {
  private final AppServicesModule module;

  public ConfigFactory4(AppServicesModule module) {
    this.module = module;
  }

  @Override
  public AppConfig get() {
    return provideConfig(module);
  }

  public static ConfigFactory4 create(AppServicesModule module) {
    return new ConfigFactory4(module);
  }

  /**
   * The static variant needs only the module instance; no providers are involved.
   */
  public static AppConfig provideConfig(AppServicesModule instance) {
    return Preconditions.checkNotNull(instance.createFactory());
  }
}
