package app.sources;

import app.cache.cleanup.Consumer;
import app.inject.Provider;
import app.remote.api.RemoteResourceService;

/**
 * Builds a new ShareLinkCacheCleaner on each get call; the first provider must supply a Consumer
 * and the second a RemoteResourceService, in that order, or the casts throw.
 */
public final class HandlerProvider implements Provider {
    private final app.core.Provider firstProvider;
    private final app.core.Provider secondProvider;

    public HandlerProvider(app.core.Provider firstProvider, app.core.Provider secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static HandlerProvider create(app.core.Provider firstProvider, app.core.Provider secondProvider) {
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
