package app.di4;

import app.quota.StorageQuotaController;
import app.quota.StorageQuotaControllerImpl;

/**
 * Exposes the concrete quota controller as the StorageQuotaController interface.
 */
public final class SearchProviderFactory implements Ap.e_2 {
  private final SearchModule module;

  private final Qr.a_2 controllerProvider;

  public SearchProviderFactory(SearchModule module,
      Qr.a_2 controllerProvider) {
    this.module = module;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public StorageQuotaController get() {
    // The cast requires the concrete implementation type from the provider.
    return provideSearchRepository(module, (StorageQuotaControllerImpl) controllerProvider.get());
  }

  public static SearchProviderFactory create(SearchModule module,
      Qr.a_2 controllerProvider) {
    return new SearchProviderFactory(module, controllerProvider);
  }

  public static StorageQuotaController provideSearchRepository(SearchModule instance,
      StorageQuotaControllerImpl searchRepository) {
    return (StorageQuotaController) Ap.h_2.d(instance.provideSearchRepository(searchRepository));
  }
}
