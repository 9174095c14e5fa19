package app.di4;

import network.TimeoutConfig;

/**
 * Factory for TimeoutConfig taken from the network module, with no inputs besides the module.
 */
public final class StorageFactory3 implements Ap.e_2<TimeoutConfig> {
  private final NetworkModule2 module;

  public StorageFactory3(NetworkModule2 module) {
    this.module = module;
  }

  public static StorageFactory3 create(NetworkModule2 module) {
    return new StorageFactory3(module);
  }

  public static TimeoutConfig provideTimeoutConfig(NetworkModule2 instance) {
    return Ap.h_2.d(instance.provideTimeoutConfig());
  }

  @Override
  public TimeoutConfig get() {
    return provideTimeoutConfig(module);
  }
}
