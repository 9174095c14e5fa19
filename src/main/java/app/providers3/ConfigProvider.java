/*
 * Builds a MetadataModelLoader on each get() call from two raw providers. firstProvider must yield
 * a FileDataFetcherFactory and secondProvider a FileProcessingManager, in that order, or the casts
 * in get() throw ClassCastException. createInstance builds the loader directly from objects
 * already at hand.
 */
package app.providers3;

import app.crypto.FileProcessingManager;
import javax.inject.Provider;

public final class ConfigProvider implements Provider {
    private final Provider firstProvider;
    private final Provider secondProvider;

    public ConfigProvider(Provider firstProvider, Provider secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static ConfigProvider create(Provider firstProvider, Provider secondProvider) {
        return new ConfigProvider(firstProvider, secondProvider);
    }

    public static MetadataModelLoader createInstance(FileDataFetcherFactory dataFetcherFactory, FileProcessingManager fileProcessingManager) {
        return new MetadataModelLoader(dataFetcherFactory, fileProcessingManager);
    }

    @Override
    public MetadataModelLoader get() {
        return createInstance((FileDataFetcherFactory) firstProvider.get(), (FileProcessingManager) secondProvider.get());
    }
}
