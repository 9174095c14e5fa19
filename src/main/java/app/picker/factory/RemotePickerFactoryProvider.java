package app.picker.factory;

import Ap.f_2;
import Ap.i_2;

import app.analytics4.ScreenState;

/**
 * Adapts the provider factory to the assisted Factory interface.
 */
public final class RemotePickerFactoryProvider
    implements RemotePickerProvider.Factory {

    // region DEPENDENCIES

    private final RemotePickerProviderFactory factory;

    // endregion

    // region LAYOUT

    RemotePickerFactoryProvider(RemotePickerProviderFactory factory) {

        this.factory = factory;
    }

    public static i_2 provide(RemotePickerProviderFactory factory) {

        return f_2.a(new RemotePickerFactoryProvider(factory));
    }

    // endregion

    // region OPERATIONS

    @Override
    public RemotePickerProvider create(ScreenState router) {

        // Each call resolves fresh dependencies from the underlying factory's providers.
        return factory.createPicker(router);
    }

    // endregion
}
