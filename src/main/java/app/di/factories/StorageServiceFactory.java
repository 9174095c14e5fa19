package app.di.factories;

import wiring.Factory;

import app.crypto.FileProcessingManager;

/**
 * Factory for FileTypeResolver. Each get() builds a new instance from the current provider value.
 */
public final class StorageServiceFactory implements Factory<FileTypeResolver> {
    private final injection.Provider<FileProcessingManager> provider;

    public StorageServiceFactory(injection.Provider<FileProcessingManager> provider) {
        this.provider = provider;
    }

    public static StorageServiceFactory create(injection.Provider<FileProcessingManager> provider) {
        return new StorageServiceFactory(provider);
    }

    /**
     * Static entry point so callers can build the resolver without a factory instance.
     */
    public static FileTypeResolver newInstance(FileProcessingManager fileProcessingManager) {
        return new FileTypeResolver(fileProcessingManager);
    }

    @Override
    public FileTypeResolver get() {
        return newInstance((FileProcessingManager) provider.get());
    }
}
