package app.di4;

import app.apiclient.ApiClientOptions;
import app.apiclient.ApiClientWrapper;
import app.backupconfig.AnalyticsProvider;

/**
 * Static-only provider building the API client wrapper from analytics and a logging level.
 */
public abstract class CredentialFactory implements Ap.e_2 {
    public static ApiClientWrapper provideInstance(NetworkModule2 networkModule2, AnalyticsProvider analyticsProvider, ApiClientOptions.LoggingLevel loggingLevel) {
        // The logging level is passed through unchanged to the module.
        return (ApiClientWrapper) Ap.h_2.d(networkModule2.provideApiClient(analyticsProvider, loggingLevel));
    }
}
