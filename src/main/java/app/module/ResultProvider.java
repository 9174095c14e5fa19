package app.module;

import app.filter3.RemoteFormatFilter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ResultProvider implements Factory {

    private final Provider sourceProvider;
    private final Provider clientProvider;

    public ResultProvider(Provider sp, Provider cp) {
        this.sourceProvider = sp;
        this.clientProvider = cp;
    }

    public static ResultProvider create(Provider sp, Provider cp) {
        return new ResultProvider(sp, cp);
    }

    public static ThumbnailLoaderFactory create(ThumbnailDataFetcherFactory fetcherFactory, RemoteFormatFilter thumbnailPredicate) {
        return new ThumbnailLoaderFactory(fetcherFactory, thumbnailPredicate);
    }

    @Override
    public ThumbnailLoaderFactory get() {
        return create((ThumbnailDataFetcherFactory) sourceProvider.get(),
                (RemoteFormatFilter) clientProvider.get());
    }
}
