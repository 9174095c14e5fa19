/*
 * Builds an ApiClientWrapper through NetworkModule2.provideClientE from an AnalyticsProvider, a
 * LoggingLevel and a SubscriptionHandler. RequestProvider and ThumbnailProvider take the same
 * three inputs and yield the same type through provideClientC and provideClientD. Which client a
 * consumer receives therefore depends on which of these factories supplies it. The module is
 * fixed, while the three inputs are requested from their providers on each get().
 */
package app.di4;

import app.backupconfig.AnalyticsProvider;
import app.sync4.SubscriptionHandler;
import apiclient.ApiClientOptions.LoggingLevel;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PreviewProvider
    implements Factory {

    private final NetworkModule2 networkComponent;

    private final Provider configProvider;

    private final Provider typeProvider;

    private final Provider optionsProvider;

    public PreviewProvider(NetworkModule2 networkComponent,
            Provider configProvider, Provider typeProvider,
            Provider optionsProvider) {
        this.networkComponent = networkComponent;
        this.configProvider = configProvider;
        this.typeProvider = typeProvider;
        this.optionsProvider = optionsProvider;
    }

    public static PreviewProvider create(NetworkModule2 networkComponent,
            Provider configProvider, Provider typeProvider,
            Provider optionsProvider) {
        return new PreviewProvider(networkComponent, configProvider, typeProvider, optionsProvider);
    }

    public static ApiClientWrapper providePreview(NetworkModule2 instance,
            AnalyticsProvider config, LoggingLevel type, SubscriptionHandler options) {
        return Preconditions.checkNotNullFromProvides(instance.provideClientE(config, type, options));
    }

    @Override
    public ApiClientWrapper get() {
        // The arguments resolve left to right: configProvider, then typeProvider, then
        // optionsProvider. A wrong type from any of them throws ClassCastException before
        // provideClientE runs.
        return providePreview(networkComponent, (AnalyticsProvider) configProvider.get(), (LoggingLevel) typeProvider.get(), (SubscriptionHandler) optionsProvider.get());
    }
}
