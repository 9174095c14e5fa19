package app.di4;

import app.sharing.PublicLinkFactory;
import api.client.ApiClientWrapper;

/**
 * Provider for the public link factory, built from the UI module's cache layer.
 */
public final class WorkerProvider implements Ap.e_2<PublicLinkFactory> {
  private final UiModule workerModule;

  private final Qr.a_2 apiClientProvider;

  public WorkerProvider(UiModule workerModule, Qr.a_2 apiClientProvider) {
    this.workerModule = workerModule;
    this.apiClientProvider = apiClientProvider;
  }

  public static WorkerProvider create(UiModule workerModule, Qr.a_2 apiClientProvider) {
    return new WorkerProvider(workerModule, apiClientProvider);
  }

  /**
   * Each call builds a new layer around the given client.
   */
  public static PublicLinkFactory provideWorker(UiModule instance, ApiClientWrapper apiClient) {
    return Ap.h_2.d(instance.createCacheLayer(apiClient));
  }

  @Override
  public PublicLinkFactory get() {
    return provideWorker(workerModule, (ApiClientWrapper) apiClientProvider.get());
  }
}
