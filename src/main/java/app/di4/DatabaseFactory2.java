/*
 * Supplies the ApiClientWrapper by passing a LoggingLevel from its provider to
 * NetworkModule2.provideApiClientWrapper. get() reads the logging level again on every call and
 * forwards whatever level the provider returns at that moment. The static provideDatabase guards
 * against a null wrapper.
 */
package app.di4;

import app.apiclient.ApiClientOptions.LoggingLevel;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DatabaseFactory2 implements Factory {
  private final NetworkModule2 module;

  private final Provider loggingLevelProvider;

  public DatabaseFactory2(NetworkModule2 module,
      Provider loggingLevelProvider) {
    this.module = module;
    this.loggingLevelProvider = loggingLevelProvider;
  }

  @Override
  public ApiClientWrapper get() {
    return provideDatabase(module, (LoggingLevel) loggingLevelProvider.get());
  }

  public static DatabaseFactory2 create(NetworkModule2 module,
      Provider loggingLevelProvider) {
    return new DatabaseFactory2(module, loggingLevelProvider);
  }

  public static ApiClientWrapper provideDatabase(NetworkModule2 instance,
      LoggingLevel loggingLevel) {
    // The null check raises NullPointerException before the cast, so the caller never receives a
    // null ApiClientWrapper.
    return (ApiClientWrapper) Preconditions.checkNotNullFromProvides(instance.provideApiClientWrapper(loggingLevel));
  }
}
