/*
 * Dagger factory producing DisplayDirectoryTransformerFactory from three providers: a
 * KeyedFactory, an ExtendedListener and a FileSorter. get resolves all three in that order on
 * every call, casts them, and hands them to the static create, so each call yields a new
 * transformer factory. This is the type that the UpdatedDirectoryUseCase and
 * DirectoryFromCacheUseCase factories in this package take as input.
 */
package directory;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.factory4.KeyedFactory;
import app.sorting.FileSorter;

import ui.callbacks.ExtendedListener;

public final class ThumbnailPresenterProvider implements Factory {
    private final Provider keyedFactoryProvider;
    private final Provider listenerProvider;
    private final Provider sorterProvider;

    public ThumbnailPresenterProvider(Provider keyedFactoryProvider, Provider listenerProvider, Provider sorterProvider) {
        this.keyedFactoryProvider = keyedFactoryProvider;
        this.listenerProvider = listenerProvider;
        this.sorterProvider = sorterProvider;
    }

    public static ThumbnailPresenterProvider of(Provider keyedFactoryProvider, Provider listenerProvider, Provider sorterProvider) {
        return new ThumbnailPresenterProvider(keyedFactoryProvider, listenerProvider, sorterProvider);
    }

    @Override
    public DisplayDirectoryTransformerFactory get() {
        return create((KeyedFactory) keyedFactoryProvider.get(), (ExtendedListener) listenerProvider.get(), (FileSorter) sorterProvider.get());
    }

    public static DisplayDirectoryTransformerFactory create(KeyedFactory keyedFactory, ExtendedListener listener, FileSorter sorter) {
        return new DisplayDirectoryTransformerFactory(keyedFactory, listener, sorter);
    }
}
