package app.di4;

import app.storage2.StorageQuotaUseCase;
import app.upload.api.SearchSource;

/**
 * Exposes a StorageQuotaUseCase as a SearchSource. The module returns the same object, only
 * narrowed.
 */
public final class WrapperFactory implements Ap.e_2 {
  private final SearchModule module;

  private final Qr.a_2 storageQuotaProvider;

  public WrapperFactory(SearchModule module,
      Qr.a_2 storageQuotaProvider) {
    this.module = module;
    this.storageQuotaProvider = storageQuotaProvider;
  }

  @Override
  public SearchSource get() {
    // The provider must supply a StorageQuotaUseCase, or this cast throws.
    return provideWrapper(module, (StorageQuotaUseCase) storageQuotaProvider.get());
  }

  public static WrapperFactory create(SearchModule module,
      Qr.a_2 storageQuotaProvider) {
    return new WrapperFactory(module, storageQuotaProvider);
  }

  public static SearchSource provideWrapper(SearchModule instance,
      StorageQuotaUseCase getSearchFilesUseCase) {
    return (SearchSource) Ap.h_2.d(instance.provideSearchSource(getSearchFilesUseCase));
  }
}
