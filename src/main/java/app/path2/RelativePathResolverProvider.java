/*
 * Dagger factory that returns a new RelativePathResolver on each get call, bound to the
 * PathProvider the injected provider yields then.
 */
package app.path2;

import dagger.internal.Factory;

import javax.inject.Provider;

import settings.keys.PathProvider;

public final class RelativePathResolverProvider implements Factory {
    private final Provider basePathProvider;

    public RelativePathResolverProvider(Provider basePathProvider) {
        this.basePathProvider = basePathProvider;
    }

    public static RelativePathResolverProvider create(Provider basePathProvider) {
        return new RelativePathResolverProvider(basePathProvider);
    }

    public static RelativePathResolver createResolver(PathProvider basePathProvider) {
        return new RelativePathResolver(basePathProvider);
    }

    @Override
    public RelativePathResolver get() {
        // A provider value that is not a PathProvider fails the cast before any resolver is built;
        // nothing is cached between calls.
        return createResolver((PathProvider) basePathProvider.get());
    }
}
