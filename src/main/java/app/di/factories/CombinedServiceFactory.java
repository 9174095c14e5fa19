/*
 * Builds FileFilterFactory objects for dependency injection. One instance holds two providers, and
 * each get() pulls a ValidImagePredicate and a FileProcessingManager from them and hands both to
 * the constructor.
 */
package app.di.factories;

import dagger.internal.Factory;

import app.crypto.FileProcessingManager;

import app.imagecheck.ValidImagePredicate;
import javax.inject.Provider;

public final class CombinedServiceFactory implements Factory<FileFilterFactory> {
    private final Provider<ValidImagePredicate> firstProvider;
    private final Provider<FileProcessingManager> secondProvider;

    public CombinedServiceFactory(Provider<ValidImagePredicate> firstProvider, Provider<FileProcessingManager> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static CombinedServiceFactory create(Provider<ValidImagePredicate> firstProvider, Provider<FileProcessingManager> secondProvider) {
        return new CombinedServiceFactory(firstProvider, secondProvider);
    }

    /**
     * Static path for callers that already hold both dependencies. get() also goes through here,
     * so the constructor's argument order is written in one place only.
     */
    public static FileFilterFactory newInstance(ValidImagePredicate validator, FileProcessingManager fileProcessingManager) {
        return new FileFilterFactory(validator, fileProcessingManager);
    }

    @Override
    public FileFilterFactory get() {
        return newInstance(firstProvider.get(), secondProvider.get());
    }
}
