package app.di.factories3;

import Ap.i_2;

import Ap.f_2;

import app.model.FileInfo2;

/**
 * Passes each call to LazyFactoryProvider, which creates a new watcher every time.
 */
public final class LazyFactoryImpl implements LazyFactory {
  private final LazyFactoryProvider provider;

  LazyFactoryImpl(LazyFactoryProvider lazyFactoryProvider) {
    this.provider = lazyFactoryProvider;
  }

  public static i_2 create(LazyFactoryProvider lazyFactoryProvider) {
    // Wrapped with f_2.a for use as an i_2 binding.
    return f_2.a(new LazyFactoryImpl(lazyFactoryProvider));
  }

  @Override
  public ChangedDirectoryWatcher get(FileInfo2 fileInfo2) {
    return this.provider.get(fileInfo2);
  }
}
