/*
 * Supplies EvmeLixWorkerFactory objects to Dagger. The factory itself is one shared instance, but
 * every object it returns is new.
 */
package com.belnonex.evmelix.background.worker;

import dagger.internal.Factory;

public final class EvmeLixWorkerFactory_Factory implements Factory<EvmeLixWorkerFactory> {
  @Override
  public EvmeLixWorkerFactory get() {
    // Each call builds a new EvmeLixWorkerFactory; nothing here caches the result.
    return newInstance();
  }

  public static EvmeLixWorkerFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EvmeLixWorkerFactory newInstance() {
    return new EvmeLixWorkerFactory();
  }

  /**
   * The JVM initialises this holder the first time create() uses it, so the shared factory is
   * built lazily and only once.
   */
  private static final class InstanceHolder {
    private static final EvmeLixWorkerFactory_Factory INSTANCE = new EvmeLixWorkerFactory_Factory();
  }
}
