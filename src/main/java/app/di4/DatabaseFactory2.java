package app.di4;

import app.apiclient.ApiClientOptions.LoggingLevel;
import app.apiclient.ApiClientWrapper;

/**
 * Builds the ApiClientWrapper from the injected LoggingLevel.
 */
public final class DatabaseFactory2 implements Ap.e_2 {
  private final NetworkModule2 module;

  private final Qr.a_2 loggingLevelProvider;

  public DatabaseFactory2(NetworkModule2 module,
      Qr.a_2 loggingLevelProvider) {
    this.module = module;
    this.loggingLevelProvider = loggingLevelProvider;
  }

  @Override
  public ApiClientWrapper get() {
    // The logging level is read on every get() call.
    return provideDatabase(module, (LoggingLevel) loggingLevelProvider.get());
  }

  public static DatabaseFactory2 create(NetworkModule2 module,
      Qr.a_2 loggingLevelProvider) {
    return new DatabaseFactory2(module, loggingLevelProvider);
  }

  public static ApiClientWrapper provideDatabase(NetworkModule2 instance,
      LoggingLevel loggingLevel) {
    return (ApiClientWrapper) Ap.h_2.d(instance.provideApiClientWrapper(loggingLevel));
  }
}
