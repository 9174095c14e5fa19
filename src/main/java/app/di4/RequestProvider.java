/*
 * Produces an ApiClientWrapper by calling provideClientC on a held NetworkModule2 with an
 * AnalyticsProvider, a LoggingLevel and a SubscriptionHandler. It differs from PreviewProvider and
 * ThumbnailProvider only in that module method, so using one of these factories in place of
 * another changes the client variant without any compile error. Each get() queries all three
 * providers again and rejects a null client with NullPointerException.
 */
package app.di4;

import app.backupconfig.AnalyticsProvider;
import app.sync4.SubscriptionHandler;
import apiclient.ApiClientOptions.LoggingLevel;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RequestProvider
    implements Factory {

    private final NetworkModule2 networkComponent;

    private final Provider configProvider;

    private final Provider typeProvider;

    private final Provider optionsProvider;

    public RequestProvider(NetworkModule2 networkComponent,
            Provider configProvider, Provider typeProvider,
            Provider optionsProvider) {
        this.networkComponent = networkComponent;
        this.configProvider = configProvider;
        this.typeProvider = typeProvider;
        this.optionsProvider = optionsProvider;
    }

    public static RequestProvider create(NetworkModule2 networkComponent,
            Provider configProvider, Provider typeProvider,
            Provider optionsProvider) {
        return new RequestProvider(networkComponent, configProvider, typeProvider, optionsProvider);
    }

    public static ApiClientWrapper provideRequest(NetworkModule2 instance,
            AnalyticsProvider config, LoggingLevel type, SubscriptionHandler options) {
        return Preconditions.checkNotNullFromProvides(instance.provideClientC(config, type, options));
    }

    @Override
    public ApiClientWrapper get() {
        // typeProvider has to yield a LoggingLevel, configProvider an AnalyticsProvider and
        // optionsProvider a SubscriptionHandler; the field names do not reflect these types.
        return provideRequest(networkComponent, (AnalyticsProvider) configProvider.get(), (LoggingLevel) typeProvider.get(), (SubscriptionHandler) optionsProvider.get());
    }
}
