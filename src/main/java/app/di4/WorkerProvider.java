/*
 * Produces a PublicLinkFactory by handing an ApiClientWrapper to UiModule.createCacheLayer and
 * rejecting a null result. The client is read from a raw provider on each get call.
 * apiClientProvider must yield an ApiClientWrapper, or the cast in get throws ClassCastException.
 */
package app.di4;

import app.sharing.PublicLinkFactory;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WorkerProvider implements Factory<PublicLinkFactory> {
  private final UiModule workerModule;

  private final Provider apiClientProvider;

  public WorkerProvider(UiModule workerModule, Provider apiClientProvider) {
    this.workerModule = workerModule;
    this.apiClientProvider = apiClientProvider;
  }

  public static WorkerProvider create(UiModule workerModule, Provider apiClientProvider) {
    return new WorkerProvider(workerModule, apiClientProvider);
  }

  public static PublicLinkFactory provideWorker(UiModule instance, ApiClientWrapper apiClient) {
    return Preconditions.checkNotNullFromProvides(instance.createCacheLayer(apiClient));
  }

  @Override
  public PublicLinkFactory get() {
    return provideWorker(workerModule, (ApiClientWrapper) apiClientProvider.get());
  }
}
