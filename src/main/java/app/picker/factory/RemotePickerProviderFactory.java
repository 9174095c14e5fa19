/*
 * Builds RemotePickerProvider instances for a given ScreenState. The selection callback and both
 * Transformers are fetched from injected Providers at each createPicker call.
 */
package app.picker.factory;

import app.analytics4.ScreenState;
import app.lifecycle2.Transformer;
import ui.callback.SelectionCallback;

public final class RemotePickerProviderFactory {

    // region COMPONENTS

    private final javax.inject.Provider routerProvider;
    private final javax.inject.Provider settingsProvider;
    private final javax.inject.Provider mapperProvider;

    // endregion

    // region LAYOUT

    public RemotePickerProviderFactory(
        javax.inject.Provider routerProvider, javax.inject.Provider settingsProvider, javax.inject.Provider mapperProvider) {

        this.routerProvider = routerProvider;
        this.settingsProvider = settingsProvider;
        this.mapperProvider = mapperProvider;
    }

    public static RemotePickerProviderFactory create(
        javax.inject.Provider routerProvider, javax.inject.Provider settingsProvider, javax.inject.Provider mapperProvider) {

        return new RemotePickerProviderFactory(
            routerProvider,
            settingsProvider,
            mapperProvider);
    }

    // endregion

    // region OPERATIONS

    public static RemotePickerProvider newInstance(
        ScreenState router, SelectionCallback settings, Transformer nameMapper, Transformer pathMapper) {

        return new RemotePickerProvider(router, settings, nameMapper, pathMapper);
    }

    public RemotePickerProvider createPicker(ScreenState router) {

        // The casts fix which provider feeds which argument: routerProvider must yield a
        // SelectionCallback, settingsProvider the name Transformer and mapperProvider the path
        // Transformer. A wrong type throws ClassCastException. Reordering the last two lines would
        // swap the mappings without any error, since both are cast to Transformer.
        return newInstance(
            router,
            (SelectionCallback) routerProvider.get(),
            (Transformer) settingsProvider.get(),
            (Transformer) mapperProvider.get());
    }

    // endregion
}
