/*
 * Builds FilePickerProvider2 instances for a given ScreenState. The other two dependencies are
 * pulled from injected Providers on every createPicker call.
 */
package app.picker.factory;

import app.analytics4.ScreenState;
import settings.keys.PathProvider;
import ui.callback.SelectionCallback;

public final class FilePickerProviderFactory {

    // region COMPONENTS

    private final javax.inject.Provider routerProvider;
    private final javax.inject.Provider settingsProvider;

    // endregion

    // region LAYOUT

    public FilePickerProviderFactory(javax.inject.Provider routerProvider, javax.inject.Provider settingsProvider) {

        this.routerProvider = routerProvider;
        this.settingsProvider = settingsProvider;
    }

    public static FilePickerProviderFactory create(javax.inject.Provider routerProvider, javax.inject.Provider settingsProvider) {

        return new FilePickerProviderFactory(
            routerProvider,
            settingsProvider);
    }

    // endregion

    // region OPERATIONS

    public static FilePickerProvider2 newInstance(ScreenState router, SelectionCallback settings, PathProvider mapper) {

        return new FilePickerProvider2(router, settings, mapper);
    }

    public FilePickerProvider2 createPicker(ScreenState router) {

        // The casts decide the wiring: routerProvider must yield a SelectionCallback and
        // settingsProvider a PathProvider, and any other type throws ClassCastException here. Both
        // providers are queried anew on each call, so whether instances are shared depends on how
        // those providers are scoped.
        return newInstance(
            router,
            (SelectionCallback) routerProvider.get(),
            (PathProvider) settingsProvider.get());
    }

    // endregion
}
