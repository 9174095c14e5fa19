package directory;

import Ap.e_2;

import app.directory.loader.LoadFolderFromCache;

/**
 * Builds a DirectoryFromCacheUseCase from a cache loader and a transformer factory, resolved anew
 * on each get().
 */
public final class ListPresenterProvider implements e_2 {
    private final Qr.a_2 loadFolderFromCacheProvider;
    private final Qr.a_2 transformerFactoryProvider;

    public ListPresenterProvider(Qr.a_2 loadFolderFromCacheProvider, Qr.a_2 transformerFactoryProvider) {
        this.loadFolderFromCacheProvider = loadFolderFromCacheProvider;
        this.transformerFactoryProvider = transformerFactoryProvider;
    }

    public static ListPresenterProvider of(Qr.a_2 loadFolderFromCacheProvider, Qr.a_2 transformerFactoryProvider) {
        return new ListPresenterProvider(loadFolderFromCacheProvider, transformerFactoryProvider);
    }

    @Override
    public DirectoryFromCacheUseCase get() {
        // Each provider's result is cast to its expected type; a mismatched binding throws
        // ClassCastException here.
        return create((LoadFolderFromCache) loadFolderFromCacheProvider.get(), (DisplayDirectoryTransformerFactory) transformerFactoryProvider.get());
    }

    public static DirectoryFromCacheUseCase create(LoadFolderFromCache loadFolderFromCache, DisplayDirectoryTransformerFactory transformerFactory) {
        return new DirectoryFromCacheUseCase(loadFolderFromCache, transformerFactory);
    }
}
