/*
 * Adapts a RemotePickerProviderFactory to the RemotePickerProvider.Factory interface, so a picker
 * can be created for a given ScreenState. It also exposes that adapter through a Dagger Provider.
 */
package app.picker.factory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import app.analytics4.ScreenState;

public final class RemotePickerFactoryProvider
    implements RemotePickerProvider.Factory {

    // region DEPENDENCIES

    private final RemotePickerProviderFactory factory;

    // endregion

    // region LAYOUT

    RemotePickerFactoryProvider(RemotePickerProviderFactory factory) {

        this.factory = factory;
    }

    public static Provider provide(RemotePickerProviderFactory factory) {

        // InstanceFactory wraps this one adapter, so every lookup through the returned Provider
        // gives back the same instance.
        return InstanceFactory.create(new RemotePickerFactoryProvider(factory));
    }

    // endregion

    // region OPERATIONS

    @Override
    public RemotePickerProvider create(ScreenState router) {

        return factory.createPicker(router);
    }

    // endregion
}
