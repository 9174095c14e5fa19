/*
 * Dagger Factory for ThumbnailDataFetcherFactory. Each get pulls a BitmapLoadTaskFactory from the
 * provider and builds a new fetcher factory through the static create overload, so nothing is
 * cached here.
 */
package app.module;

import app.evrimex.move.BitmapLoadTaskFactory;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class HandlerProvider implements Factory {

    private final Provider bitmapLoadTaskFactoryProvider;

    public HandlerProvider(Provider bitmapLoadTaskFactoryProvider) {
        this.bitmapLoadTaskFactoryProvider = bitmapLoadTaskFactoryProvider;
    }

    public static HandlerProvider create(Provider bitmapLoadTaskFactoryProvider) {
        return new HandlerProvider(bitmapLoadTaskFactoryProvider);
    }

    public static ThumbnailDataFetcherFactory create(BitmapLoadTaskFactory bitmapLoadTaskFactory) {
        return new ThumbnailDataFetcherFactory(bitmapLoadTaskFactory);
    }

    @Override
    public ThumbnailDataFetcherFactory get() {
        return create((BitmapLoadTaskFactory) bitmapLoadTaskFactoryProvider.get());
    }
}
