/*
 * Implements LazyFactory by forwarding each FileInfo2 to a LazyFactoryProvider, which pairs it
 * with an injected RemoteResourceService. create builds one instance and wraps it, so the returned
 * provider hands out that same factory each time.
 */
package app.di.factories3;

import dagger.internal.Provider;
import dagger.internal.InstanceFactory;


import app.model.FileInfo2;

public final class LazyFactoryImpl implements LazyFactory {
  private final LazyFactoryProvider provider;

  LazyFactoryImpl(LazyFactoryProvider lazyFactoryProvider) {
    this.provider = lazyFactoryProvider;
  }

  public static Provider create(LazyFactoryProvider lazyFactoryProvider) {
    // Wrapped with InstanceFactory.create for use as a Provider binding.
    return InstanceFactory.create(new LazyFactoryImpl(lazyFactoryProvider));
  }

  @Override
  public ChangedDirectoryWatcher get(FileInfo2 fileInfo2) {
    return this.provider.get(fileInfo2);
  }
}
