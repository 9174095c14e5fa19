package app.di4;

import android.content.Context;
import app.storage.NetworkAvailability;

/**
 * Supplies network availability built from a context.
 */
public final class NetworkFactory implements Ap.e_2 {
    private final NetworkModule2 module;

    private final Qr.a_2 provider;

    public NetworkFactory(NetworkModule2 networkModule2, Qr.a_2 provider) {
        this.module = networkModule2;
        this.provider = provider;
    }

    public static NetworkFactory create(NetworkModule2 networkModule2, Qr.a_2 provider) {
        return new NetworkFactory(networkModule2, provider);
    }

    /**
     * Uses provideFileStorage; ObserverFactory gives the same type from a network checker instead.
     */
    public static NetworkAvailability provideInstance(NetworkModule2 networkModule2, Context context) {
        return (NetworkAvailability) Ap.h_2.d(networkModule2.provideFileStorage(context));
    }

    @Override
    public NetworkAvailability get() {
        return provideInstance(this.module, (Context) this.provider.get());
    }
}
