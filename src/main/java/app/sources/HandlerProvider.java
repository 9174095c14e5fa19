/*
 * Dagger factory for ShareLinkCacheCleaner. get() reads firstProvider as a Consumer and
 * secondProvider as a RemoteResourceService, in that order, and passes them to createInstance,
 * which builds a new cleaner on every call. Swapping the two providers makes the casts throw
 * ClassCastException. createInstance can also be called directly with ready collaborators.
 */
package app.sources;

import app.cache.cleanup.Consumer;
import dagger.internal.Factory;
import app.remote.api.RemoteResourceService;

public final class HandlerProvider implements Factory {
    private final javax.inject.Provider firstProvider;
    private final javax.inject.Provider secondProvider;

    public HandlerProvider(javax.inject.Provider firstProvider, javax.inject.Provider secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static HandlerProvider create(javax.inject.Provider firstProvider, javax.inject.Provider secondProvider) {
        return new HandlerProvider(firstProvider, secondProvider);
    }

    public static ShareLinkCacheCleaner createInstance(Consumer consumer, RemoteResourceService remoteResourceService) {
        return new ShareLinkCacheCleaner(consumer, remoteResourceService);
    }

    @Override
    public ShareLinkCacheCleaner get() {
        return createInstance((Consumer) firstProvider.get(), (RemoteResourceService) secondProvider.get());
    }
}
