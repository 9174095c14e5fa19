package app.sources;

import app.inject.Provider;
import app.links.LinkRequestFactory;
import app.sharing.PublicLinkFactory;

/**
 * Builds a new MediaSource on each get call; the first provider must supply a LinkRequestFactory
 * and the second a PublicLinkFactory, or the casts throw.
 */
public final class MediaSourceProvider implements Provider {
    private final app.core.Provider repositoryProvider;
    private final app.core.Provider settingsProvider;

    public MediaSourceProvider(app.core.Provider repositoryProvider, app.core.Provider settingsProvider) {
        this.repositoryProvider = repositoryProvider;
        this.settingsProvider = settingsProvider;
    }

    public static MediaSourceProvider create(app.core.Provider repositoryProvider, app.core.Provider settingsProvider) {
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
