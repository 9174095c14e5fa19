package directory;

import Ap.e_2;

import app.factory4.KeyedFactory;
import app.sorting.FileSorter;

import ui.callbacks.ExtendedListener;

/**
 * Builds the directory transformer factory from a keyed factory, a listener and a sorter.
 */
public final class ThumbnailPresenterProvider implements e_2 {
    private final Qr.a_2 keyedFactoryProvider;
    private final Qr.a_2 listenerProvider;
    private final Qr.a_2 sorterProvider;

    public ThumbnailPresenterProvider(Qr.a_2 keyedFactoryProvider, Qr.a_2 listenerProvider, Qr.a_2 sorterProvider) {
        this.keyedFactoryProvider = keyedFactoryProvider;
        this.listenerProvider = listenerProvider;
        this.sorterProvider = sorterProvider;
    }

    public static ThumbnailPresenterProvider of(Qr.a_2 keyedFactoryProvider, Qr.a_2 listenerProvider, Qr.a_2 sorterProvider) {
        return new ThumbnailPresenterProvider(keyedFactoryProvider, listenerProvider, sorterProvider);
    }

    @Override
    public DisplayDirectoryTransformerFactory get() {
        // Casts fail fast with ClassCastException if a provider is bound to the wrong type.
        return create((KeyedFactory) keyedFactoryProvider.get(), (ExtendedListener) listenerProvider.get(), (FileSorter) sorterProvider.get());
    }

    public static DisplayDirectoryTransformerFactory create(KeyedFactory keyedFactory, ExtendedListener listener, FileSorter sorter) {
        return new DisplayDirectoryTransformerFactory(keyedFactory, listener, sorter);
    }
}
