/*
 * Adapts a FilePickerProviderFactory to the FilePickerProvider2.Factory interface, so a picker can
 * be created for a given ScreenState. It also exposes that adapter through a Dagger Provider.
 */
package app.picker.factory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import app.analytics4.ScreenState;

public final class FilePickerFactoryProvider
    implements FilePickerProvider2.Factory {

    // region DEPENDENCIES

    private final FilePickerProviderFactory factory;

    // endregion

    // region LAYOUT

    FilePickerFactoryProvider(FilePickerProviderFactory factory) {

        this.factory = factory;
    }

    public static Provider provide(FilePickerProviderFactory factory) {

        // InstanceFactory wraps this one adapter, so every lookup through the returned Provider
        // gives back the same instance.
        return InstanceFactory.create(new FilePickerFactoryProvider(factory));
    }

    // endregion

    // region OPERATIONS

    @Override
    public FilePickerProvider2 create(ScreenState router) {

        return factory.createPicker(router);
    }

    // endregion
}
