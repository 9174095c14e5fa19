/*
 * Dagger factory that returns a new BasePathResolver on each get call, wired to the PathProvider
 * obtained from the injected provider at that moment.
 */
package app.path2;

import dagger.internal.Factory;

import javax.inject.Provider;

import settings.keys.PathProvider;

public final class BasePathResolverProvider implements Factory {
    private final Provider basePathProvider;

    public BasePathResolverProvider(Provider basePathProvider) {
        this.basePathProvider = basePathProvider;
    }

    public static BasePathResolverProvider create(Provider basePathProvider) {
        return new BasePathResolverProvider(basePathProvider);
    }

    public static BasePathResolver createResolver(PathProvider basePathProvider) {
        return new BasePathResolver(basePathProvider);
    }

    @Override
    public BasePathResolver get() {
        // The cast throws ClassCastException if the provider supplies anything other than a
        // PathProvider; create itself calls no provider.
        return createResolver((PathProvider) basePathProvider.get());
    }
}
