package app.module;

import app.evrimex.move.BitmapLoadTaskFactory;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class HandlerProvider implements Factory {

    private final Provider handlerProvider;

    public HandlerProvider(Provider hp) {
        this.handlerProvider = hp;
    }

    public static HandlerProvider create(Provider hp) {
        return new HandlerProvider(hp);
    }

    public static ThumbnailDataFetcherFactory create(BitmapLoadTaskFactory bitmapLoadTaskFactory) {
        return new ThumbnailDataFetcherFactory(bitmapLoadTaskFactory);
    }

    @Override
    public ThumbnailDataFetcherFactory get() {
        return create((BitmapLoadTaskFactory) handlerProvider.get());
    }
}
