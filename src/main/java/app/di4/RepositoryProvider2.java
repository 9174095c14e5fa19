/*
 * Creates a RemoteDataSourceFactory by giving an ApiClientWrapper from a raw provider to
 * UiModule.createQueueLayer. Like WorkerProvider and ClientProvider, it differs only in which
 * UiModule method it calls. get fetches the client on each call, and a null result throws
 * NullPointerException.
 */
package app.di4;

import app.files.remote.RemoteDataSourceFactory;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RepositoryProvider2 implements Factory<RemoteDataSourceFactory> {
  private final UiModule repoModule;

  private final Provider apiClientProvider;

  public RepositoryProvider2(UiModule repoModule, Provider apiClientProvider) {
    this.repoModule = repoModule;
    this.apiClientProvider = apiClientProvider;
  }

  public static RepositoryProvider2 create(UiModule repoModule, Provider apiClientProvider) {
    return new RepositoryProvider2(repoModule, apiClientProvider);
  }

  public static RemoteDataSourceFactory provideRepository(UiModule instance, ApiClientWrapper apiClient) {
    return Preconditions.checkNotNullFromProvides(instance.createQueueLayer(apiClient));
  }

  @Override
  public RemoteDataSourceFactory get() {
    // apiClientProvider must yield an ApiClientWrapper, or this cast fails.
    return provideRepository(repoModule, (ApiClientWrapper) apiClientProvider.get());
  }
}
