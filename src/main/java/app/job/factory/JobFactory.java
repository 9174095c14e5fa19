/*
 * A dagger factory for EncryptedPathResolver, combining a HiddenCacheNameFilter, a ConfigProvider
 * and an EncryptedDirNameProvider resolved from three raw providers.
 */
package app.job.factory;

import dagger.internal.Factory;
import app.encrypt.filter.HiddenCacheNameFilter;
import app.filter7.ConfigProvider;

public final class JobFactory implements Factory {

    private final javax.inject.Provider processorProvider;
    private final javax.inject.Provider configProvider;
    private final javax.inject.Provider downloaderProvider;

    public JobFactory(
            javax.inject.Provider processorProvider,
            javax.inject.Provider configProvider,
            javax.inject.Provider downloaderProvider) {
        this.processorProvider = processorProvider;
        this.configProvider = configProvider;
        this.downloaderProvider = downloaderProvider;
    }

    public static JobFactory create(
            javax.inject.Provider processorProvider,
            javax.inject.Provider configProvider,
            javax.inject.Provider downloaderProvider) {
        return new JobFactory(processorProvider, configProvider, downloaderProvider);
    }

    /**
     * Arguments are passed on in order: processor is the HiddenCacheNameFilter, config the
     * ConfigProvider, and downloader the EncryptedDirNameProvider.
     */
    public static EncryptedPathResolver newJob(
            HiddenCacheNameFilter processor,
            ConfigProvider config,
            EncryptedDirNameProvider downloader) {
        return new EncryptedPathResolver(processor, config, downloader);
    }

    /**
     * Resolves and casts all three providers on every call and returns a new resolver each time. A
     * wrongly bound provider fails here with a ClassCastException.
     */
    @Override
    public EncryptedPathResolver get() {
        return newJob(
                (HiddenCacheNameFilter) processorProvider.get(),
                (ConfigProvider) configProvider.get(),
                (EncryptedDirNameProvider) downloaderProvider.get());
    }
}
