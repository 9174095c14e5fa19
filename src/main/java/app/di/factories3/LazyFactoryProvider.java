/*
 * Combines a FileInfo2 supplied at call time with a RemoteResourceService taken from the raw
 * provider to construct a new ChangedDirectoryWatcher; get() resolves the service on every call
 * and delegates to create.
 */
package app.di.factories3;

import javax.inject.Provider;

import app.model.FileInfo2;

import app.remote.api.RemoteResourceService;

public final class LazyFactoryProvider {
  private final Provider provider;

  public LazyFactoryProvider(Provider provider) {
    this.provider = provider;
  }

  public static LazyFactoryProvider of(Provider provider) {
    return new LazyFactoryProvider(provider);
  }

  public static ChangedDirectoryWatcher create(FileInfo2 fileInfo2, RemoteResourceService remoteResourceService) {
    return new ChangedDirectoryWatcher(fileInfo2, remoteResourceService);
  }

  public ChangedDirectoryWatcher get(FileInfo2 fileInfo2) {
    return create(fileInfo2, (RemoteResourceService) this.provider.get());
  }
}
