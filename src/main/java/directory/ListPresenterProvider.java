/*
 * Supplies DirectoryFromCacheUseCase instances for Dagger from a LoadFolderFromCache and a
 * DisplayDirectoryTransformerFactory. Each get reads both providers at call time, casts the
 * untyped results, and passes them to create, which constructs a new use case; no instance is kept
 * here. A provider bound to a mismatched type surfaces as a ClassCastException from get.
 */
package directory;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.directory.loader.LoadFolderFromCache;

public final class ListPresenterProvider implements Factory {
    private final Provider loadFolderFromCacheProvider;
    private final Provider transformerFactoryProvider;

    public ListPresenterProvider(Provider loadFolderFromCacheProvider, Provider transformerFactoryProvider) {
        this.loadFolderFromCacheProvider = loadFolderFromCacheProvider;
        this.transformerFactoryProvider = transformerFactoryProvider;
    }

    public static ListPresenterProvider of(Provider loadFolderFromCacheProvider, Provider transformerFactoryProvider) {
        return new ListPresenterProvider(loadFolderFromCacheProvider, transformerFactoryProvider);
    }

    @Override
    public DirectoryFromCacheUseCase get() {
        return create((LoadFolderFromCache) loadFolderFromCacheProvider.get(), (DisplayDirectoryTransformerFactory) transformerFactoryProvider.get());
    }

    public static DirectoryFromCacheUseCase create(LoadFolderFromCache loadFolderFromCache, DisplayDirectoryTransformerFactory transformerFactory) {
        return new DirectoryFromCacheUseCase(loadFolderFromCache, transformerFactory);
    }
}
