/*
 * Exposes StorageQuotaController by taking a StorageQuotaControllerImpl from its provider and
 * passing it to SearchModule.provideSearchRepository, which returns the same object typed as the
 * interface. get() does this on each call. The static provideSearchRepository throws
 * NullPointerException if the module yields null.
 */
package app.di4;

import app.quota.StorageQuotaController;
import app.quota.StorageQuotaControllerImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SearchProviderFactory implements Factory {
  private final SearchModule module;

  private final Provider controllerProvider;

  public SearchProviderFactory(SearchModule module,
      Provider controllerProvider) {
    this.module = module;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public StorageQuotaController get() {
    return provideSearchRepository(module, (StorageQuotaControllerImpl) controllerProvider.get());
  }

  public static SearchProviderFactory create(SearchModule module,
      Provider controllerProvider) {
    return new SearchProviderFactory(module, controllerProvider);
  }

  public static StorageQuotaController provideSearchRepository(SearchModule instance,
      StorageQuotaControllerImpl searchRepository) {
    // The cast narrows the checked value back to StorageQuotaController.
    return (StorageQuotaController) Preconditions.checkNotNullFromProvides(instance.provideSearchRepository(searchRepository));
  }
}
