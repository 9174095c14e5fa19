package app.di4;

import app.backupconfig.AnalyticsProvider;
import app.sync4.SubscriptionHandler;
import apiclient.ApiClientOptions.LoggingLevel;
import apiclient.ApiClientWrapper;

/**
 * Factory for an ApiClientWrapper built by NetworkModule2.provideClientC.
 */
public final class RequestProvider
    implements Ap.e_2 {

    private final NetworkModule2 networkComponent;

    private final Qr.a_2 configProvider;

    private final Qr.a_2 typeProvider;

    private final Qr.a_2 optionsProvider;

    public RequestProvider(NetworkModule2 networkComponent,
            Qr.a_2 configProvider, Qr.a_2 typeProvider,
            Qr.a_2 optionsProvider) {
        this.networkComponent = networkComponent;
        this.configProvider = configProvider;
        this.typeProvider = typeProvider;
        this.optionsProvider = optionsProvider;
    }

    public static RequestProvider create(NetworkModule2 networkComponent,
            Qr.a_2 configProvider, Qr.a_2 typeProvider,
            Qr.a_2 optionsProvider) {
        return new RequestProvider(networkComponent, configProvider, typeProvider, optionsProvider);
    }

    /**
     * The argument order must match provideClientC: config, logging level, then options. Swapping
     * two arguments of the same type would still compile.
     */
    public static ApiClientWrapper provideRequest(NetworkModule2 instance,
            AnalyticsProvider config, LoggingLevel type, SubscriptionHandler options) {
        return Ap.h_2.d(instance.provideClientC(config, type, options));
    }

    @Override
    public ApiClientWrapper get() {
        // Each of the three providers is read on every call, and a wrong type from any of them
        // fails at its cast with ClassCastException.
        return provideRequest(networkComponent, (AnalyticsProvider) configProvider.get(), (LoggingLevel) typeProvider.get(), (SubscriptionHandler) optionsProvider.get());
    }
}
