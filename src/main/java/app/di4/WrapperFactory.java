/*
 * Provides SearchSource by passing the StorageQuotaUseCase from its provider to
 * SearchModule.provideSearchSource, which returns the same object typed as SearchSource. get()
 * repeats this on each call. The static provideWrapper performs the null check and the cast.
 */
package app.di4;

import app.storage2.StorageQuotaUseCase;
import app.upload.api.SearchSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WrapperFactory implements Factory {
  private final SearchModule module;

  private final Provider storageQuotaProvider;

  public WrapperFactory(SearchModule module,
      Provider storageQuotaProvider) {
    this.module = module;
    this.storageQuotaProvider = storageQuotaProvider;
  }

  @Override
  public SearchSource get() {
    // The provider value is cast to StorageQuotaUseCase; a provider of another type fails here
    // with ClassCastException.
    return provideWrapper(module, (StorageQuotaUseCase) storageQuotaProvider.get());
  }

  public static WrapperFactory create(SearchModule module,
      Provider storageQuotaProvider) {
    return new WrapperFactory(module, storageQuotaProvider);
  }

  public static SearchSource provideWrapper(SearchModule instance,
      StorageQuotaUseCase getSearchFilesUseCase) {
    return (SearchSource) Preconditions.checkNotNullFromProvides(instance.provideSearchSource(getSearchFilesUseCase));
  }
}
