/*
 * Yields a ThumbnailSizeCalculator from FileManagerModule.createModel on the module stored at
 * construction. get() calls it anew every time, and a null result throws NullPointerException.
 */
package app.di4;

import app.thumbnail2.ThumbnailSizeCalculator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceFactory implements Factory {
    private final FileManagerModule module;

    public DeviceFactory(FileManagerModule module) {
        this.module = module;
    }

    public static DeviceFactory create(FileManagerModule module) {
        return new DeviceFactory(module);
    }

    public static ThumbnailSizeCalculator provideDevice(FileManagerModule instance) {
        return (ThumbnailSizeCalculator) Preconditions.checkNotNull(instance.createModel());
    }

    @Override
    public ThumbnailSizeCalculator get() {
        return provideDevice(module);
    }
}
