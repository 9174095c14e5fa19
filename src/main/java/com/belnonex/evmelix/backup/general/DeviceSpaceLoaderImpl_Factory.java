/*
 * Builds DeviceSpaceLoaderImpl, which has no dependencies. create hands back one shared factory
 * object, while get and newInstance each construct a new loader.
 */
package com.belnonex.evmelix.backup.general;

import dagger.internal.Factory;

public final class DeviceSpaceLoaderImpl_Factory implements Factory<DeviceSpaceLoaderImpl> {
  @Override
  public DeviceSpaceLoaderImpl get() {
    return newInstance();
  }

  public static DeviceSpaceLoaderImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeviceSpaceLoaderImpl newInstance() {
    return new DeviceSpaceLoaderImpl();
  }

  /**
   * The holder class defers creating INSTANCE until create first touches it, and the JVM runs that
   * initialisation only once.
   */
  private static final class InstanceHolder {
    private static final DeviceSpaceLoaderImpl_Factory INSTANCE = new DeviceSpaceLoaderImpl_Factory();
  }
}
