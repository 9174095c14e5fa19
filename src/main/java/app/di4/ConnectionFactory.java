package app.di4;

import Ap.e_2;
import Ap.h_2;
import app.ralretor.Converter;

/**
 * Supplies a Converter from createNetworkConfig. StorageFactory2 supplies the same type from
 * createConnectivity.
 */
public final class ConnectionFactory implements e_2<Converter> {
  private final AppModule module;

  public ConnectionFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Converter get() {
    return provideConnection(module);
  }

  public static ConnectionFactory create(AppModule module) {
    return new ConnectionFactory(module);
  }

  public static Converter provideConnection(AppModule instance) {
    return h_2.d(instance.createNetworkConfig());
  }
}
