/*
 * Dagger factory that builds a DocumentIdPathStripper from a PathProvider, resolving the provider
 * each time get() is called.
 */
package app.documentprovider;

import dagger.internal.Factory;

import settings.keys.PathProvider;

public final class PresenterProvider implements Factory<DocumentIdPathStripper> {
    private final javax.inject.Provider<PathProvider> serviceProvider;

    public PresenterProvider(javax.inject.Provider<PathProvider> provider) {
        this.serviceProvider = provider;
    }

    public static PresenterProvider create(javax.inject.Provider<PathProvider> provider) {
        return new PresenterProvider(provider);
    }

    public static DocumentIdPathStripper newInstance(PathProvider pathProvider) {
        return new DocumentIdPathStripper(pathProvider);
    }

    /**
     * Returns a new stripper on every call; nothing is cached.
     */
    @Override
    public DocumentIdPathStripper get() {
        return newInstance(this.serviceProvider.get());
    }
}
