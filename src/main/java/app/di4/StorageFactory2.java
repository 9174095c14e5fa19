/*
 * Supplies a Converter from AppModule.createConnectivity and rejects a null result.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.ralretor.Converter;

public final class StorageFactory2 implements Factory<Converter> {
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

  /**
   * ConnectionFactory yields the same Converter type but from createNetworkConfig, so which
   * factory is wired decides which module method runs.
   */
  public static Converter provideStorage(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.createConnectivity());
  }
}
