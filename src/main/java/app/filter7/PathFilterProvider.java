/*
 * Dagger factory for RootChildPredicate. get resolves a PathProvider from the injected provider
 * and passes it to createFilter, so each call yields a new instance. create wraps a provider, and
 * createFilter builds from a resolved value.
 */
package app.filter7;

import dagger.internal.Factory;

import javax.inject.Provider;

import settings.keys.PathProvider;

public final class PathFilterProvider implements Factory<RootChildPredicate> {
    private final Provider<PathProvider> dataProvider;

    public PathFilterProvider(Provider<PathProvider> dataProvider) {
        this.dataProvider = dataProvider;
    }

    public static PathFilterProvider create(Provider<PathProvider> dataProvider) {
        return new PathFilterProvider(dataProvider);
    }

    public static RootChildPredicate createFilter(PathProvider configProvider) {
        return new RootChildPredicate(configProvider);
    }

    @Override
    public RootChildPredicate get() {
        return createFilter(dataProvider.get());
    }
}
