/*
 * Produces a BitmapPool through FileManagerModule.provideViewBinding, using the ThumbnailCache the
 * stored provider returns at each get(). A null result throws NullPointerException.
 */
package app.di4;

import app.cache2.BitmapPool;
import app.crypto.ThumbnailCache;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InteractorFactory implements Factory {
    private final FileManagerModule module;

    /**
     * Raw provider; get() casts its value to ThumbnailCache and fails with ClassCastException on
     * any other type.
     */
    private final Provider inputProvider;

    public InteractorFactory(FileManagerModule module, Provider inputProvider) {
        this.module = module;
        this.inputProvider = inputProvider;
    }

    public static InteractorFactory create(FileManagerModule module,
                                              Provider inputProvider) {
        return new InteractorFactory(module, inputProvider);
    }

    public static BitmapPool provideInteractor(FileManagerModule instance,
                                                     ThumbnailCache input) {
        // The static form lets a caller that already holds a ThumbnailCache skip the provider.
        return (BitmapPool) Preconditions.checkNotNull(instance.provideViewBinding(input));
    }

    @Override
    public BitmapPool get() {
        return provideInteractor(module, (ThumbnailCache) inputProvider.get());
    }
}
