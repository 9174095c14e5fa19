/*
 * Builds a FileDataFetcherFactory on each get() call. The three raw providers map by position to
 * FileStorage, CachedFileSizeFilter and ChunkReaderFactory. get() reads them in that order, casts
 * the results and passes them to createInstance, which calls the constructor. A provider of the
 * wrong type fails at its cast with ClassCastException. The result is the type that ConfigProvider
 * casts its first provider to.
 */
package app.providers3;

import app.filter3.CachedFileSizeFilter;
import javax.inject.Provider;
import app.storage3.FileStorage;
import crypto.chunkio.ChunkReaderFactory;

public final class ReaderProvider implements Provider {
    private final Provider firstProvider;
    private final Provider secondProvider;
    private final Provider thirdProvider;

    public ReaderProvider(Provider firstProvider, Provider secondProvider, Provider thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static ReaderProvider create(Provider firstProvider, Provider secondProvider, Provider thirdProvider) {
        return new ReaderProvider(firstProvider, secondProvider, thirdProvider);
    }

    public static FileDataFetcherFactory createInstance(FileStorage fileStorage, CachedFileSizeFilter cachedFileSizeFilter, ChunkReaderFactory chunkReaderFactory) {
        return new FileDataFetcherFactory(fileStorage, cachedFileSizeFilter, chunkReaderFactory);
    }

    @Override
    public FileDataFetcherFactory get() {
        return createInstance((FileStorage) firstProvider.get(), (CachedFileSizeFilter) secondProvider.get(), (ChunkReaderFactory) thirdProvider.get());
    }
}
