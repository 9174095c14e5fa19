/*
 * Supplies a NetworkChecker from NetworkModule2.provideStorageBackend, using a Context from the
 * stored provider. Each get() fetches the Context and calls the module again, and nothing is
 * cached here.
 */
package app.di4;

import android.content.Context;
import app.network.NetworkChecker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class KeyFactory implements Factory {
    private final NetworkModule2 module;

    private final Provider provider;

    public KeyFactory(NetworkModule2 networkModule2, Provider provider) {
        this.module = networkModule2;
        this.provider = provider;
    }

    public static KeyFactory create(NetworkModule2 networkModule2, Provider provider) {
        return new KeyFactory(networkModule2, provider);
    }

    public static NetworkChecker provideInstance(NetworkModule2 networkModule2, Context context) {
        // checkNotNullFromProvides turns a null from provideStorageBackend into a
        // NullPointerException.
        return (NetworkChecker) Preconditions.checkNotNullFromProvides(networkModule2.provideStorageBackend(context));
    }

    @Override
    public NetworkChecker get() {
        return provideInstance(this.module, (Context) this.provider.get());
    }
}
