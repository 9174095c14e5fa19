/*
 * Supplies a CacheStore from NetworkModule3.createNullHandler on the held module and needs nothing
 * else. get() forwards the module to the static provideToken, which turns a null result into a
 * NullPointerException.
 */
package app.di4;

import app.lorberex.CacheStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TokenProvider
    implements Factory {

    private final NetworkModule3 profileComponent;

    public TokenProvider(NetworkModule3 profileComponent) {
        this.profileComponent = profileComponent;
    }

    public static TokenProvider create(NetworkModule3 profileComponent) {
        return new TokenProvider(profileComponent);
    }

    public static CacheStore provideToken(NetworkModule3 instance) {
        return Preconditions.checkNotNullFromProvides(instance.createNullHandler());
    }

    @Override
    public CacheStore get() {
        return provideToken(profileComponent);
    }
}
