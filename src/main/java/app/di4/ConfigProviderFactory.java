/*
 * Static-only provider that passes an AnalyticsProvider and an ApiClientWrapper to
 * AppServicesModule.createGateway and returns the non-null result as a TokenLookup. The class is
 * abstract, so it cannot be instantiated directly.
 */
package app.di4;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;

import app.backupconfig.AnalyticsProvider;

import app.webview.TokenLookup;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ConfigProviderFactory implements Factory {

  public static TokenLookup provideConfig(
      AppServicesModule instance, AnalyticsProvider provider,
      ApiClientWrapper wrapper) {
    return (TokenLookup) Preconditions.checkNotNullFromProvides(instance.createGateway(provider, wrapper));
  }
}
