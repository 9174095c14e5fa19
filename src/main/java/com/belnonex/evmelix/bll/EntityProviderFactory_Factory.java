/*
 * Gives Dagger EntityProviderFactory objects. The factory has no dependencies, so one shared
 * instance of this class is kept in a lazily loaded holder, while get still builds a new
 * EntityProviderFactory on every call.
 */
package com.belnonex.evmelix.bll;

import dagger.internal.Factory;

public final class EntityProviderFactory_Factory implements Factory<EntityProviderFactory> {
  @Override
  public EntityProviderFactory get() {
    return newInstance();
  }

  public static EntityProviderFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EntityProviderFactory newInstance() {
    return new EntityProviderFactory();
  }

  private static final class InstanceHolder {
    private static final EntityProviderFactory_Factory INSTANCE = new EntityProviderFactory_Factory();
  }
}
