package app.selrovex;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.binding.ItemResolver;
import app.binding.SourceResolver;
import app.gardaro.GardaroUrlBuilder;
import app.log.Logger2;

import app.network.NetworkConnectivity;

/**
 * Every get returns a new view model, not a shared one.
 */
public final class ViewModelFactoryProvider
    implements Factory {

    // region COMPONENTS

    private final Provider engineProvider;
    private final Provider modelProvider;
    private final Provider sourceProvider;
    private final Provider schedulerProvider;
    private final Provider dispatcherProvider;

    // endregion

    // region LAYOUT

    public ViewModelFactoryProvider(Provider engineProvider, Provider modelProvider, Provider sourceProvider, Provider schedulerProvider, Provider dispatcherProvider) {

        this.engineProvider = engineProvider;
        this.modelProvider = modelProvider;
        this.sourceProvider = sourceProvider;
        this.schedulerProvider = schedulerProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static ViewModelFactoryProvider create(Provider engineProvider, Provider modelProvider, Provider sourceProvider, Provider schedulerProvider, Provider dispatcherProvider) {

        return new ViewModelFactoryProvider(
            engineProvider,
            modelProvider,
            sourceProvider,
            schedulerProvider,
            dispatcherProvider);
    }

    // endregion

    // region OPERATIONS

    public static GardaroViewModel newInstance(GardaroUrlBuilder engine, ItemResolver model, NetworkConnectivity source, Logger2 scheduler, SourceResolver dispatcher) {

        // Direct construction path that bypasses the providers.
        return new GardaroViewModel(engine, model, source, scheduler, dispatcher);
    }

    @Override
    public GardaroViewModel get() {

        // Provider names do not match the types they supply, for example schedulerProvider yields
        // the Logger2. Keep the order aligned with the constructor.
        return newInstance(
            (GardaroUrlBuilder) engineProvider.get(),
            (ItemResolver) modelProvider.get(),
            (NetworkConnectivity) sourceProvider.get(),
            (Logger2) schedulerProvider.get(),
            (SourceResolver) dispatcherProvider.get());
    }

    // endregion
}
