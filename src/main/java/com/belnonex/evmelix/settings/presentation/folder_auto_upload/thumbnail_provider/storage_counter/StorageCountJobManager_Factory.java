/*
 * Dagger factory for StorageCountJobManager. create returns one shared factory held lazily in
 * InstanceHolder, while get and newInstance build a new manager on each call.
 */
package com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail_provider.storage_counter;

import dagger.internal.Factory;

public final class StorageCountJobManager_Factory implements Factory<StorageCountJobManager> {
  @Override
  public StorageCountJobManager get() {
    return newInstance();
  }

  public static StorageCountJobManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StorageCountJobManager newInstance() {
    return new StorageCountJobManager();
  }

  private static final class InstanceHolder {
    private static final StorageCountJobManager_Factory INSTANCE = new StorageCountJobManager_Factory();
  }
}
