package app.di4;

import settings.keys.CipherTransform;
import app.remotefile.db.RemoteFileInfoDao;
import app.remote.api.RemoteResourceService;
import app.ordering.SortKeyProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class RemoteResourceServiceFactory implements Ap.e_2<RemoteResourceService> {
  private final FileManagerModule3 module;

  private final Qr.a_2<RemoteFileInfoDao> remoteFileInfoDaoProvider;

  private final Qr.a_2<CipherTransform> cipherTransformProvider;

  private final Qr.a_2<SortKeyProvider> sortKeyProviderProvider;

  public RemoteResourceServiceFactory(FileManagerModule3 module, Qr.a_2<RemoteFileInfoDao> remoteFileInfoDaoProvider,
      Qr.a_2<CipherTransform> cipherTransformProvider, Qr.a_2<SortKeyProvider> sortKeyProviderProvider) {
    this.module = module;
    this.remoteFileInfoDaoProvider = remoteFileInfoDaoProvider;
    this.cipherTransformProvider = cipherTransformProvider;
    this.sortKeyProviderProvider = sortKeyProviderProvider;
  }

  @Override
  public RemoteResourceService get() {
    // All three providers are resolved on each get(), in the order createSessionHandler expects.
    return provideRemoteResourceService(module, remoteFileInfoDaoProvider.get(), cipherTransformProvider.get(), sortKeyProviderProvider.get());
  }

  public static RemoteResourceServiceFactory create(FileManagerModule3 module,
      Qr.a_2<RemoteFileInfoDao> remoteFileInfoDaoProvider, Qr.a_2<CipherTransform> cipherTransformProvider,
      Qr.a_2<SortKeyProvider> sortKeyProviderProvider) {
    return new RemoteResourceServiceFactory(module, remoteFileInfoDaoProvider, cipherTransformProvider, sortKeyProviderProvider);
  }

  // Static path for ready dependencies. The result is passed through Ap.h_2.d.
  public static RemoteResourceService provideRemoteResourceService(FileManagerModule3 instance,
      RemoteFileInfoDao remoteFileInfoDao, CipherTransform cipherTransform,
      SortKeyProvider sortKeyProvider) {
    return Ap.h_2.d(instance.createSessionHandler(remoteFileInfoDao, cipherTransform, sortKeyProvider));
  }
}
