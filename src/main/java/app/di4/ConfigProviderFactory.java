package app.di4;

import app.apiclient.ApiClientWrapper;

import app.backupconfig.AnalyticsProvider;

import app.webview.TokenLookup;

public abstract class ConfigProviderFactory implements Ap.e_2 {

  /**
   * Only a static helper is declared; it delegates to AppServicesModule.createGateway with both
   * arguments in the order given.
   */
  public static TokenLookup provideConfig(
      AppServicesModule instance, AnalyticsProvider provider,
      ApiClientWrapper wrapper) {
    return (TokenLookup) Ap.h_2.d(instance.createGateway(provider, wrapper));
  }
}
