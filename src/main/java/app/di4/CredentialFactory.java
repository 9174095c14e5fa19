/*
 * Offers only a static route to an ApiClientWrapper: NetworkModule2.provideApiClient is called
 * with an AnalyticsProvider and a LoggingLevel, and its result is null-checked and cast. Because
 * the class is abstract, it cannot be instantiated itself and has no get().
 */
package app.di4;

import app.apiclient.ApiClientOptions;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import app.backupconfig.AnalyticsProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class CredentialFactory implements Factory {
    public static ApiClientWrapper provideInstance(NetworkModule2 networkModule2, AnalyticsProvider analyticsProvider, ApiClientOptions.LoggingLevel loggingLevel) {
        return (ApiClientWrapper) Preconditions.checkNotNullFromProvides(networkModule2.provideApiClient(analyticsProvider, loggingLevel));
    }
}
