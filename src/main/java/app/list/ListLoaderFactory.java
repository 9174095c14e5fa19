/*
 * Factory for ListLoader implementing factory.Provider: get resolves all four javax.inject
 * providers and calls create, while of and create let callers build the factory or a loader
 * directly.
 */
package app.list;

import factory.Provider;
import paging.ListRepository;
import app.sync.SyncRepository;
import java.util.List;

public final class ListLoaderFactory implements Provider {
    private final javax.inject.Provider cacheProvider;
    private final javax.inject.Provider repositoryProvider;
    private final javax.inject.Provider listProvider;
    private final javax.inject.Provider idProvider;

    public ListLoaderFactory(javax.inject.Provider cache, javax.inject.Provider repository, javax.inject.Provider list, javax.inject.Provider initialOffset) {
        this.cacheProvider = cache;
        this.repositoryProvider = repository;
        this.listProvider = list;
        this.idProvider = initialOffset;
    }

    @Override
    public ListLoader get() {
        // Every get builds a new ListLoader, and its constructor pushes the list into both the
        // SyncRepository and the ListRepository, so repeated gets reseed them with whatever
        // listProvider returns at that time.
        return create((SyncRepository) this.cacheProvider.get(), (ListRepository) this.repositoryProvider.get(), (List) this.listProvider.get(), (Integer) this.idProvider.get());
    }

    public static ListLoaderFactory of(javax.inject.Provider cache, javax.inject.Provider repository, javax.inject.Provider list, javax.inject.Provider initialOffset) {
        return new ListLoaderFactory(cache, repository, list, initialOffset);
    }

    public static ListLoader create(SyncRepository cache, ListRepository repository, List items, Integer initialOffset) {
        return new ListLoader(cache, repository, items, initialOffset);
    }
}
