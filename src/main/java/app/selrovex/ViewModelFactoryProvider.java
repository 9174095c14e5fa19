/*
 * Dagger factory for GardaroViewModel. It holds five raw Providers, and on each get call it pulls
 * one value from each, casts it to the constructor's parameter type and builds a new view model.
 * newInstance is the static path for callers that already hold all five dependencies.
 */
package app.selrovex;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.binding.ItemResolver;
import app.binding.SourceResolver;
import app.gardaro.GardaroUrlBuilder;
import app.log.Logger2;

import app.network.NetworkConnectivity;

public final class ViewModelFactoryProvider
    implements Factory {

    // region COMPONENTS

    private final Provider urlBuilderProvider;
    /**
     * This provider feeds the ItemResolver argument, and syncFileFactoryProvider feeds the
     * SourceResolver one.
     */
    private final Provider openGardaroFileFactoryProvider;
    private final Provider networkConnectivityProvider;
    private final Provider loggerProvider;
    private final Provider syncFileFactoryProvider;

    // endregion

    // region LAYOUT

    public ViewModelFactoryProvider(Provider urlBuilderProvider, Provider openGardaroFileFactoryProvider, Provider networkConnectivityProvider, Provider loggerProvider, Provider syncFileFactoryProvider) {

        this.urlBuilderProvider = urlBuilderProvider;
        this.openGardaroFileFactoryProvider = openGardaroFileFactoryProvider;
        this.networkConnectivityProvider = networkConnectivityProvider;
        this.loggerProvider = loggerProvider;
        this.syncFileFactoryProvider = syncFileFactoryProvider;
    }

    public static ViewModelFactoryProvider create(Provider urlBuilderProvider, Provider openGardaroFileFactoryProvider, Provider networkConnectivityProvider, Provider loggerProvider, Provider syncFileFactoryProvider) {

        return new ViewModelFactoryProvider(
            urlBuilderProvider,
            openGardaroFileFactoryProvider,
            networkConnectivityProvider,
            loggerProvider,
            syncFileFactoryProvider);
    }

    // endregion

    // region OPERATIONS

    public static GardaroViewModel newInstance(GardaroUrlBuilder urlBuilder, ItemResolver openGardaroFileFactory, NetworkConnectivity networkConnectivity, Logger2 logger, SourceResolver syncFileFactory) {

        return new GardaroViewModel(urlBuilder, openGardaroFileFactory, networkConnectivity, logger, syncFileFactory);
    }

    /**
     * Every get call queries each provider once, in declaration order, and returns a distinct
     * GardaroViewModel. A provider that yields the wrong type throws ClassCastException before the
     * view model is built. Since the providers are raw, the compiler cannot catch such a mismatch,
     * so it only shows at run time.
     */
    @Override
    public GardaroViewModel get() {

        // Keep the order aligned with the constructor.
        return newInstance(
            (GardaroUrlBuilder) urlBuilderProvider.get(),
            (ItemResolver) openGardaroFileFactoryProvider.get(),
            (NetworkConnectivity) networkConnectivityProvider.get(),
            (Logger2) loggerProvider.get(),
            (SourceResolver) syncFileFactoryProvider.get());
    }

    // endregion
}
