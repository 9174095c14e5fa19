/*
 * Yields a ThumbnailWriter by calling FileManagerModule.createViewState on the stored module each
 * time get() runs. A null return throws NullPointerException, and the factory itself caches
 * nothing.
 */
package app.di4;

import app.thumbnail2.ThumbnailWriter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigFactory3 implements Factory {
    private final FileManagerModule module;

    public ConfigFactory3(FileManagerModule module) {
        this.module = module;
    }

    public static ConfigFactory3 create(FileManagerModule module) {
        return new ConfigFactory3(module);
    }

    public static ThumbnailWriter provideConfig(FileManagerModule instance) {
        return (ThumbnailWriter) Preconditions.checkNotNull(instance.createViewState());
    }

    @Override
    public ThumbnailWriter get() {
        return provideConfig(module);
    }
}
