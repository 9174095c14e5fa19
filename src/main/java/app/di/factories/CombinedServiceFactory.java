package app.di.factories;

import wiring.Factory;

import app.crypto.FileProcessingManager;

import validation.ImageValidator;

/**
 * Factory for FileFilterFactory. Each get() takes the validator and the processing manager fresh
 * from their providers, in constructor argument order.
 */
public final class CombinedServiceFactory implements Factory<FileFilterFactory> {
    private final injection.Provider<ImageValidator> firstProvider;
    private final injection.Provider<FileProcessingManager> secondProvider;

    public CombinedServiceFactory(injection.Provider<ImageValidator> firstProvider, injection.Provider<FileProcessingManager> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static CombinedServiceFactory create(injection.Provider<ImageValidator> firstProvider, injection.Provider<FileProcessingManager> secondProvider) {
        return new CombinedServiceFactory(firstProvider, secondProvider);
    }

    public static FileFilterFactory newInstance(ImageValidator validator, FileProcessingManager fileProcessingManager) {
        return new FileFilterFactory(validator, fileProcessingManager);
    }

    @Override
    public FileFilterFactory get() {
        // Argument order must match the FileFilterFactory constructor: validator first, processing
        // manager second.
        return newInstance((ImageValidator) firstProvider.get(), (FileProcessingManager) secondProvider.get());
    }
}
