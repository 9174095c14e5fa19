/*
 * Produces a TokenResolver by calling AppServicesModule.createInteractor, which delegates to a new
 * BackupClientFactory with an AnalyticsProvider and an ApiClientWrapper. Both inputs are read from
 * providers on every get(), and a null resolver throws NullPointerException.
 */
package app.di4;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import app.backupconfig.AnalyticsProvider;
import app.webview.TokenResolver;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrackerFactory2 implements Factory {
    private final AppServicesModule module;

    /**
     * Supplies the AnalyticsProvider; get() casts its raw value and fails with ClassCastException
     * on another type.
     */
    private final Provider configProvider;

    /**
     * Supplies the ApiClientWrapper used as the client argument, cast the same way.
     */
    private final Provider inputProvider;

    public TrackerFactory2(AppServicesModule module,
                              Provider configProvider,
                              Provider inputProvider) {
        this.module = module;
        this.configProvider = configProvider;
        this.inputProvider = inputProvider;
    }

    public static TrackerFactory2 create(AppServicesModule module,
                                            Provider configProvider,
                                            Provider inputProvider) {
        return new TrackerFactory2(module, configProvider, inputProvider);
    }

    public static TokenResolver provideTracker(AppServicesModule instance,
                                               AnalyticsProvider config,
                                               ApiClientWrapper input) {
        return (TokenResolver) Preconditions.checkNotNull(instance.createInteractor(config, input));
    }

    @Override
    public TokenResolver get() {
        return provideTracker(module, (AnalyticsProvider) configProvider.get(), (ApiClientWrapper) inputProvider.get());
    }
}
