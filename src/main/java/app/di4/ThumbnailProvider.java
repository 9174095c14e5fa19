/*
 * Creates an ApiClientWrapper through NetworkModule2.provideClientD from an AnalyticsProvider, a
 * LoggingLevel and a SubscriptionHandler. The NetworkModule2 is kept for the factory's lifetime,
 * and the three inputs are fetched again on each get(). provideThumbnail is static and builds the
 * client from explicit values without a factory object.
 */
package app.di4;

import app.backupconfig.AnalyticsProvider;
import app.sync4.SubscriptionHandler;
import apiclient.ApiClientOptions.LoggingLevel;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ThumbnailProvider
    implements Factory {

    private final NetworkModule2 networkComponent;

    private final Provider configProvider;

    private final Provider typeProvider;

    private final Provider optionsProvider;

    public ThumbnailProvider(NetworkModule2 networkComponent,
            Provider configProvider, Provider typeProvider,
            Provider optionsProvider) {
        this.networkComponent = networkComponent;
        this.configProvider = configProvider;
        this.typeProvider = typeProvider;
        this.optionsProvider = optionsProvider;
    }

    public static ThumbnailProvider create(NetworkModule2 networkComponent,
            Provider configProvider, Provider typeProvider,
            Provider optionsProvider) {
        return new ThumbnailProvider(networkComponent, configProvider, typeProvider, optionsProvider);
    }

    public static ApiClientWrapper provideThumbnail(NetworkModule2 instance,
            AnalyticsProvider config, LoggingLevel type, SubscriptionHandler options) {
        return Preconditions.checkNotNullFromProvides(instance.provideClientD(config, type, options));
    }

    @Override
    public ApiClientWrapper get() {
        // configProvider, typeProvider and optionsProvider are cast, in that order, to
        // AnalyticsProvider, LoggingLevel and SubscriptionHandler. A null client from
        // provideClientD triggers NullPointerException in provideThumbnail instead of reaching the
        // consumer.
        return provideThumbnail(networkComponent, (AnalyticsProvider) configProvider.get(), (LoggingLevel) typeProvider.get(), (SubscriptionHandler) optionsProvider.get());
    }
}
