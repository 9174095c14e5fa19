/*
 * Produces a FileSourceFactory by handing an ApiClientWrapper to UiModule.createNetworkLayer. The
 * client is read from a raw provider on each get call, and no instance is kept between calls, so
 * each result is whatever the module builds for the client supplied at that moment.
 */
package app.di4;

import app.files3.FileSourceFactory;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ClientProvider implements Factory<FileSourceFactory> {
  private final UiModule clientModule;

  private final Provider clientFactory;

  public ClientProvider(UiModule clientModule, Provider clientFactory) {
    this.clientModule = clientModule;
    this.clientFactory = clientFactory;
  }

  public static ClientProvider create(UiModule clientModule, Provider clientFactory) {
    return new ClientProvider(clientModule, clientFactory);
  }

  /**
   * The module result goes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static FileSourceFactory provideClient(UiModule instance, ApiClientWrapper client) {
    return Preconditions.checkNotNullFromProvides(instance.createNetworkLayer(client));
  }

  @Override
  public FileSourceFactory get() {
    // The cast assumes clientFactory yields an ApiClientWrapper; any other type throws
    // ClassCastException here.
    return provideClient(clientModule, (ApiClientWrapper) clientFactory.get());
  }
}
