package app.di4;

import app.files3.FileSourceFactory;
import api.client.ApiClientWrapper;

/**
 * Provider that builds the network layer from the UI module and the client supplied by the
 * factory.
 */
public final class ClientProvider implements Ap.e_2<FileSourceFactory> {
  private final UiModule clientModule;

  private final Qr.a_2 clientFactory;

  public ClientProvider(UiModule clientModule, Qr.a_2 clientFactory) {
    this.clientModule = clientModule;
    this.clientFactory = clientFactory;
  }

  public static ClientProvider create(UiModule clientModule, Qr.a_2 clientFactory) {
    return new ClientProvider(clientModule, clientFactory);
  }

  /**
   * The module result goes through Ap.h_2.d before it is returned.
   */
  public static FileSourceFactory provideClient(UiModule instance, ApiClientWrapper client) {
    return Ap.h_2.d(instance.createNetworkLayer(client));
  }

  @Override
  public FileSourceFactory get() {
    // The cast to ApiClientWrapper fails at runtime if the factory is bound to another type.
    return provideClient(clientModule, (ApiClientWrapper) clientFactory.get());
  }
}
