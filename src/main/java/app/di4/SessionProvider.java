/*
 * Yields a CacheStore from createFallbackHandler on the held NetworkModule3 and needs no other
 * input. ClientProvider2 and TokenProvider produce the same type from the same module class
 * through createDefaultHandler and createNullHandler, so each of the three factories picks one
 * handler variant.
 */
package app.di4;

import app.lorberex.CacheStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SessionProvider
    implements Factory {

    private final NetworkModule3 profileComponent;

    public SessionProvider(NetworkModule3 profileComponent) {
        this.profileComponent = profileComponent;
    }

    public static SessionProvider create(NetworkModule3 profileComponent) {
        return new SessionProvider(profileComponent);
    }

    public static CacheStore provideSession(NetworkModule3 instance) {
        return Preconditions.checkNotNullFromProvides(instance.createFallbackHandler());
    }

    @Override
    public CacheStore get() {
        return provideSession(profileComponent);
    }
}
