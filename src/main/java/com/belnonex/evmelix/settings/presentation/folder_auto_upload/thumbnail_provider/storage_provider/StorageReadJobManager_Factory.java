/*
 * Dagger factory for the storage read job manager, whose constructor takes no arguments; the
 * factory is one shared instance, but each get() builds a new manager.
 */
package com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail_provider.storage_provider;

import dagger.internal.Factory;

public final class StorageReadJobManager_Factory implements Factory<StorageReadJobManager> {
  @Override
  public StorageReadJobManager get() {
    return newInstance();
  }

  public static StorageReadJobManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StorageReadJobManager newInstance() {
    return new StorageReadJobManager();
  }

  /**
   * Holder idiom: INSTANCE is created when create() first touches this class, and JVM class
   * initialization ensures only one is made.
   */
  private static final class InstanceHolder {
    private static final StorageReadJobManager_Factory INSTANCE = new StorageReadJobManager_Factory();
  }
}
