/*
 * Supplies FileTypeResolver instances to the injector by wrapping one FileProcessingManager
 * provider. Each get() asks the provider for its current value and builds a new resolver around
 * it.
 */
package app.di.factories;

import dagger.internal.Factory;

import app.crypto.FileProcessingManager;
import javax.inject.Provider;

public final class StorageServiceFactory implements Factory<FileTypeResolver> {
    private final Provider<FileProcessingManager> provider;

    public StorageServiceFactory(Provider<FileProcessingManager> provider) {
        this.provider = provider;
    }

    public static StorageServiceFactory create(Provider<FileProcessingManager> provider) {
        return new StorageServiceFactory(provider);
    }

    /**
     * get() also goes through this method, so construction happens only here.
     */
    public static FileTypeResolver newInstance(FileProcessingManager fileProcessingManager) {
        return new FileTypeResolver(fileProcessingManager);
    }

    @Override
    public FileTypeResolver get() {
        return newInstance(provider.get());
    }
}
