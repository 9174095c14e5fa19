/*
 * Provides the ItemStore from FileManagerFactory.provideItemStore with a null check, and shares a
 * single factory instance, built lazily in a holder class, through create().
 */
package app.di4;

import app.remote.api.ItemStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ItemStoreFactory implements Factory<ItemStore> {
  @Override
  public ItemStore get() {
    return provideItemStore();
  }

  public static ItemStoreFactory create() {
    return SingletonHolder.instance();
  }

  public static ItemStore provideItemStore() {
    // FileManagerFactory's provider is static, so no module instance is needed.
    return Preconditions.checkNotNullFromProvides(FileManagerFactory.provideItemStore());
  }

  private abstract static class SingletonHolder {
    private static final ItemStoreFactory INSTANCE = new ItemStoreFactory();

    static ItemStoreFactory instance() {
      return INSTANCE;
    }
  }
}
