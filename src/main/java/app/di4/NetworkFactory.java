/*
 * Supplies a NetworkAvailability by calling NetworkModule2.provideFileStorage with a Context from
 * the stored provider. Each get() repeats both steps, so any reuse of the result is up to the
 * module.
 */
package app.di4;

import android.content.Context;
import availability.NetworkAvailability;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NetworkFactory implements Factory {
    private final NetworkModule2 module;

    private final Provider provider;

    public NetworkFactory(NetworkModule2 networkModule2, Provider provider) {
        this.module = networkModule2;
        this.provider = provider;
    }

    public static NetworkFactory create(NetworkModule2 networkModule2, Provider provider) {
        return new NetworkFactory(networkModule2, provider);
    }

    public static NetworkAvailability provideInstance(NetworkModule2 networkModule2, Context context) {
        // A null from provideFileStorage raises NullPointerException here; otherwise the value is
        // cast to NetworkAvailability, and a value of another type fails with ClassCastException.
        return (NetworkAvailability) Preconditions.checkNotNullFromProvides(networkModule2.provideFileStorage(context));
    }

    @Override
    public NetworkAvailability get() {
        return provideInstance(this.module, (Context) this.provider.get());
    }
}
