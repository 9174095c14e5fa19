/*
 * Yields a CacheStore from NetworkModule3.createDefaultHandler on the held module and needs no
 * other input, so get() just forwards the module to provideClient. SessionProvider and
 * TokenProvider produce the same type from the same module class through createFallbackHandler and
 * createNullHandler.
 */
package app.di4;

import app.lorberex.CacheStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClientProvider2
    implements Factory {

    private final NetworkModule3 profileComponent;

    public ClientProvider2(NetworkModule3 profileComponent) {
        this.profileComponent = profileComponent;
    }

    public static ClientProvider2 create(NetworkModule3 profileComponent) {
        return new ClientProvider2(profileComponent);
    }

    public static CacheStore provideClient(NetworkModule3 instance) {
        return Preconditions.checkNotNullFromProvides(instance.createDefaultHandler());
    }

    @Override
    public CacheStore get() {
        return provideClient(profileComponent);
    }
}
