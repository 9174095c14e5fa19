/*
 * Factory that builds a new ThumbnailLoaderFactory on each get. It takes a
 * ThumbnailDataFetcherFactory and a RemoteFormatFilter from its two providers, casts each, and
 * passes them to the static create overload. The other create overload only wraps the providers in
 * a new factory.
 */
package app.module;

import app.filter3.RemoteFormatFilter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ResultProvider implements Factory {

    private final Provider dataFetcherFactoryProvider;
    private final Provider thumbnailPredicateProvider;

    public ResultProvider(Provider dataFetcherFactoryProvider, Provider thumbnailPredicateProvider) {
        this.dataFetcherFactoryProvider = dataFetcherFactoryProvider;
        this.thumbnailPredicateProvider = thumbnailPredicateProvider;
    }

    public static ResultProvider create(Provider dataFetcherFactoryProvider, Provider thumbnailPredicateProvider) {
        return new ResultProvider(dataFetcherFactoryProvider, thumbnailPredicateProvider);
    }

    public static ThumbnailLoaderFactory create(ThumbnailDataFetcherFactory fetcherFactory, RemoteFormatFilter thumbnailPredicate) {
        return new ThumbnailLoaderFactory(fetcherFactory, thumbnailPredicate);
    }

    @Override
    public ThumbnailLoaderFactory get() {
        return create((ThumbnailDataFetcherFactory) dataFetcherFactoryProvider.get(),
                (RemoteFormatFilter) thumbnailPredicateProvider.get());
    }
}
