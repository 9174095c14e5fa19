/*
 * Supplies a RemoteResourceService through FileManagerModule3.createSessionHandler, which receives
 * a RemoteFileInfoDao, a CipherTransform and a SortKeyProvider. get() resolves the three providers
 * in that order and delegates to provideRemoteResourceService. Nothing is cached, so each call
 * reaches the module again.
 */
package app.di4;

import settings.keys.CipherTransform;
import app.remotefile.db.RemoteFileInfoDao;
import app.remote.api.RemoteResourceService;
import app.ordering.SortKeyProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class RemoteResourceServiceFactory implements Factory<RemoteResourceService> {
  // Module instance held directly; its createSessionHandler does the construction.
  private final FileManagerModule3 module;

  private final Provider<RemoteFileInfoDao> remoteFileInfoDaoProvider;

  private final Provider<CipherTransform> cipherTransformProvider;

  // Provider of the SortKeyProvider; SortKeyProviderFactory in this package is a factory of that
  // type.
  private final Provider<SortKeyProvider> sortKeyProviderProvider;

  public RemoteResourceServiceFactory(FileManagerModule3 module, Provider<RemoteFileInfoDao> remoteFileInfoDaoProvider,
      Provider<CipherTransform> cipherTransformProvider, Provider<SortKeyProvider> sortKeyProviderProvider) {
    this.module = module;
    this.remoteFileInfoDaoProvider = remoteFileInfoDaoProvider;
    this.cipherTransformProvider = cipherTransformProvider;
    this.sortKeyProviderProvider = sortKeyProviderProvider;
  }

  @Override
  public RemoteResourceService get() {
    // If the DAO provider throws, the cipher and sort-key providers are not asked.
    return provideRemoteResourceService(module, remoteFileInfoDaoProvider.get(), cipherTransformProvider.get(), sortKeyProviderProvider.get());
  }

  public static RemoteResourceServiceFactory create(FileManagerModule3 module,
      Provider<RemoteFileInfoDao> remoteFileInfoDaoProvider, Provider<CipherTransform> cipherTransformProvider,
      Provider<SortKeyProvider> sortKeyProviderProvider) {
    return new RemoteResourceServiceFactory(module, remoteFileInfoDaoProvider, cipherTransformProvider, sortKeyProviderProvider);
  }

  // Static path for ready dependencies. The result is passed through Preconditions.checkNotNullFromProvides.
  public static RemoteResourceService provideRemoteResourceService(FileManagerModule3 instance,
      RemoteFileInfoDao remoteFileInfoDao, CipherTransform cipherTransform,
      SortKeyProvider sortKeyProvider) {
    // A null from createSessionHandler is thrown as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createSessionHandler(remoteFileInfoDao, cipherTransform, sortKeyProvider));
  }
}
