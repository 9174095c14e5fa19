/*
 * Provides the LocaleStore with no inputs: get() and the static method both fetch it from
 * LibraryProvisionFactory, and create() hands out one shared factory instance.
 */
package app.di4;

import locale.LocaleStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocaleStoreFactory implements Factory<LocaleStore> {
  @Override
  public LocaleStore get() {
    return provideLocaleStore();
  }

  public static LocaleStoreFactory create() {
    return SingletonHolder.instance();
  }

  public static LocaleStore provideLocaleStore() {
    // The store comes from LibraryProvisionFactory and passes through Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(LibraryProvisionFactory.provideLocaleStore());
  }

  /**
   * INSTANCE is built when this holder class first loads, which happens on the first create()
   * call.
   */
  private abstract static class SingletonHolder {
    private static final LocaleStoreFactory INSTANCE = new LocaleStoreFactory();

    static LocaleStoreFactory instance() {
      return INSTANCE;
    }
  }
}
