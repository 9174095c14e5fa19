package app.job.factory;

import Ap.e_2;
import app.encrypt.filter.HiddenCacheNameFilter;
import app.filter7.ConfigProvider;

/**
 * Provider that assembles a new EncryptedPathResolver from three providers on every get().
 */
public final class JobFactory implements e_2 {

    private final Qr.a_2 processorProvider;
    private final Qr.a_2 configProvider;
    private final Qr.a_2 downloaderProvider;

    public JobFactory(
            Qr.a_2 processorProvider,
            Qr.a_2 configProvider,
            Qr.a_2 downloaderProvider) {
        this.processorProvider = processorProvider;
        this.configProvider = configProvider;
        this.downloaderProvider = downloaderProvider;
    }

    public static JobFactory create(
            Qr.a_2 processorProvider,
            Qr.a_2 configProvider,
            Qr.a_2 downloaderProvider) {
        return new JobFactory(processorProvider, configProvider, downloaderProvider);
    }

    /**
     * Argument order matters here: processor, config, then downloader, matching the
     * EncryptedPathResolver constructor.
     */
    public static EncryptedPathResolver newJob(
            HiddenCacheNameFilter processor,
            ConfigProvider config,
            EncryptedDirNameProvider downloader) {
        return new EncryptedPathResolver(processor, config, downloader);
    }

    /**
     * Each provider is queried once per call and cast unchecked; a mismatched binding throws
     * ClassCastException here.
     */
    @Override
    public EncryptedPathResolver get() {
        return newJob(
                (HiddenCacheNameFilter) processorProvider.get(),
                (ConfigProvider) configProvider.get(),
                (EncryptedDirNameProvider) downloaderProvider.get());
    }
}
