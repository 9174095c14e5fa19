/*
 * Dagger factory for NotStartsWithFilter. get resolves a PathProvider from the injected provider
 * and builds a new filter on every call. The static createFilter builds one directly from a
 * PathProvider that has already been resolved.
 */
package app.filter7;

import dagger.internal.Factory;

import javax.inject.Provider;

import settings.keys.PathProvider;

public final class NotStartsWithFilterProvider implements Factory<NotStartsWithFilter> {
    private final Provider<PathProvider> dataProvider;

    public NotStartsWithFilterProvider(Provider<PathProvider> dataProvider) {
        this.dataProvider = dataProvider;
    }

    public static NotStartsWithFilterProvider create(Provider<PathProvider> dataProvider) {
        return new NotStartsWithFilterProvider(dataProvider);
    }

    public static NotStartsWithFilter createFilter(PathProvider configProvider) {
        return new NotStartsWithFilter(configProvider);
    }

    @Override
    public NotStartsWithFilter get() {
        return createFilter(dataProvider.get());
    }
}
