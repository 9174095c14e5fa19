package app.di4;

import app.files.remote.RemoteDataSourceFactory;
import api.client.ApiClientWrapper;

/**
 * Provider for the remote data source factory, built from the queue layer of the UI module.
 */
public final class RepositoryProvider2 implements Ap.e_2<RemoteDataSourceFactory> {
  private final UiModule repoModule;

  private final Qr.a_2 apiClientProvider;

  public RepositoryProvider2(UiModule repoModule, Qr.a_2 apiClientProvider) {
    this.repoModule = repoModule;
    this.apiClientProvider = apiClientProvider;
  }

  public static RepositoryProvider2 create(UiModule repoModule, Qr.a_2 apiClientProvider) {
    return new RepositoryProvider2(repoModule, apiClientProvider);
  }

  /**
   * Each call builds a new layer around the given client.
   */
  public static RemoteDataSourceFactory provideRepository(UiModule instance, ApiClientWrapper apiClient) {
    return Ap.h_2.d(instance.createQueueLayer(apiClient));
  }

  @Override
  public RemoteDataSourceFactory get() {
    return provideRepository(repoModule, (ApiClientWrapper) apiClientProvider.get());
  }
}
