/*
 * Dagger factory for MediaSource. repositoryProvider must return a LinkRequestFactory and
 * settingsProvider a PublicLinkFactory; get() casts them in that order and builds a new
 * MediaSource each time. MediaSource sends file links through the LinkRequestFactory and folder
 * shares through the PublicLinkFactory, so swapping the providers fails at the cast instead of
 * misrouting requests.
 */
package app.sources;

import dagger.internal.Factory;
import app.links.LinkRequestFactory;
import app.sharing.PublicLinkFactory;

public final class MediaSourceProvider implements Factory {
    private final javax.inject.Provider repositoryProvider;
    private final javax.inject.Provider settingsProvider;

    public MediaSourceProvider(javax.inject.Provider repositoryProvider, javax.inject.Provider settingsProvider) {
        this.repositoryProvider = repositoryProvider;
        this.settingsProvider = settingsProvider;
    }

    public static MediaSourceProvider create(javax.inject.Provider repositoryProvider, javax.inject.Provider settingsProvider) {
        return new MediaSourceProvider(repositoryProvider, settingsProvider);
    }

    public static MediaSource createInstance(LinkRequestFactory repository, PublicLinkFactory settings) {
        return new MediaSource(repository, settings);
    }

    @Override
    public MediaSource get() {
        return createInstance((LinkRequestFactory) repositoryProvider.get(), (PublicLinkFactory) settingsProvider.get());
    }
}
