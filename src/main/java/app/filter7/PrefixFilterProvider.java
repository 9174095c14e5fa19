/*
 * Dagger factory for PrefixFilter. get resolves a PathProvider on each call and builds a new
 * filter. The static createFilter lives in the same package, so it can reach the filter's
 * package-private constructor.
 */
package app.filter7;

import dagger.internal.Factory;

import javax.inject.Provider;

import settings.keys.PathProvider;

public final class PrefixFilterProvider implements Factory<PrefixFilter> {
    private final Provider<PathProvider> dataProvider;

    public PrefixFilterProvider(Provider<PathProvider> dataProvider) {
        this.dataProvider = dataProvider;
    }

    public static PrefixFilterProvider create(Provider<PathProvider> dataProvider) {
        return new PrefixFilterProvider(dataProvider);
    }

    public static PrefixFilter createFilter(PathProvider configProvider) {
        return new PrefixFilter(configProvider);
    }

    @Override
    public PrefixFilter get() {
        return createFilter(dataProvider.get());
    }
}
