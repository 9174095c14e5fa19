/*
 * Supplies TimeoutConfig from NetworkModule2.provideTimeoutConfig, which needs nothing but the
 * module.
 */
package app.di4;

import network.TimeoutConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StorageFactory3 implements Factory<TimeoutConfig> {
  private final NetworkModule2 module;

  public StorageFactory3(NetworkModule2 module) {
    this.module = module;
  }

  public static StorageFactory3 create(NetworkModule2 module) {
    return new StorageFactory3(module);
  }

  public static TimeoutConfig provideTimeoutConfig(NetworkModule2 instance) {
    // Throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideTimeoutConfig());
  }

  @Override
  public TimeoutConfig get() {
    // The module is called again on each get(), so any reuse of one config is up to it.
    return provideTimeoutConfig(module);
  }
}
