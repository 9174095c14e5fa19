package app.di4;

import Ap.e_2;
import Ap.h_2;
import app.ralretor.Converter;

/**
 * Supplies a Converter from createConnectivity. This differs from ConnectionFactory's
 * createNetworkConfig.
 */
public final class StorageFactory2 implements e_2<Converter> {
  private final AppModule module;

  public StorageFactory2(AppModule module) {
    this.module = module;
  }

  @Override
  public Converter get() {
    return provideStorage(module);
  }

  public static StorageFactory2 create(AppModule module) {
    return new StorageFactory2(module);
  }

  public static Converter provideStorage(AppModule instance) {
    return h_2.d(instance.createConnectivity());
  }
}
