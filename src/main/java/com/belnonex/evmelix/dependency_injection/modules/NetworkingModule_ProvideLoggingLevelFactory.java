/*
 * Supplies the LoggingLevel that the ApiClientWrapper factories take, read from
 * NetworkingModule.provideLoggingLevel with no inputs. The static method rejects a null level with
 * NullPointerException, and nothing is cached, so each get() asks the module again.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapperBuilder.LoggingLevel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkingModule_ProvideLoggingLevelFactory implements Factory<LoggingLevel> {
  private final NetworkingModule module;

  public NetworkingModule_ProvideLoggingLevelFactory(NetworkingModule module) {
    this.module = module;
  }

  @Override
  public LoggingLevel get() {
    return provideLoggingLevel(module);
  }

  public static NetworkingModule_ProvideLoggingLevelFactory create(NetworkingModule module) {
    return new NetworkingModule_ProvideLoggingLevelFactory(module);
  }

  public static LoggingLevel provideLoggingLevel(NetworkingModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoggingLevel());
  }
}
