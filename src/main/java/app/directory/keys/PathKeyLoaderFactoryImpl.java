/*
 * Adapts PathKeyLoaderProvider to PathKeyLoaderFactory: create forwards the path unchanged to
 * createLoader, and createFactoryProvider wraps one adapter in a Dagger InstanceFactory whose get
 * returns that instance.
 */
package app.directory.keys;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class PathKeyLoaderFactoryImpl implements PathKeyLoaderFactory {
    private final PathKeyLoaderProvider delegate;

    PathKeyLoaderFactoryImpl(final PathKeyLoaderProvider delegate) {
        this.delegate = delegate;
    }

    public static Provider createFactoryProvider(final PathKeyLoaderProvider delegate) {
        return InstanceFactory.create(new PathKeyLoaderFactoryImpl(delegate));
    }

    @Override
    public EncryptedDirectoryLoader create(final String path) {
        return this.delegate.createLoader(path);
    }
}
