/*
 * Wraps AppModule.createNetworkConfig, so each get() asks the held module again for a Converter
 * and rejects a null result.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.ralretor.Converter;

public final class ConnectionFactory implements Factory<Converter> {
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

  /**
   * The module is the only input; nothing else is resolved or passed to createNetworkConfig.
   */
  public static Converter provideConnection(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.createNetworkConfig());
  }
}
