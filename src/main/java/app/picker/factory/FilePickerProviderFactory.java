package app.picker.factory;

import app.analytics4.ScreenState;
import settings.keys.PathProvider;
import ui.callback.SelectionCallback;

/**
 * Builds folder pickers with the router given per call.
 */
public final class FilePickerProviderFactory {

    // region COMPONENTS

    private final Qr.a_2 routerProvider;
    private final Qr.a_2 settingsProvider;

    // endregion

    // region LAYOUT

    public FilePickerProviderFactory(Qr.a_2 routerProvider, Qr.a_2 settingsProvider) {

        this.routerProvider = routerProvider;
        this.settingsProvider = settingsProvider;
    }

    public static FilePickerProviderFactory create(Qr.a_2 routerProvider, Qr.a_2 settingsProvider) {

        return new FilePickerProviderFactory(
            routerProvider,
            settingsProvider);
    }

    // endregion

    // region OPERATIONS

    public static FilePickerProvider2 newInstance(ScreenState router, SelectionCallback settings, PathProvider mapper) {

        // Direct construction path with no providers involved.
        return new FilePickerProvider2(router, settings, mapper);
    }

    public FilePickerProvider2 createPicker(ScreenState router) {

        // routerProvider supplies the SelectionCallback and settingsProvider the PathProvider; the
        // names do not match their roles.
        return newInstance(
            router,
            (SelectionCallback) routerProvider.get(),
            (PathProvider) settingsProvider.get());
    }

    // endregion
}
