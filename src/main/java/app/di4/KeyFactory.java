package app.di4;

import android.content.Context;
import app.network.NetworkChecker;

/**
 * Supplies the network checker built from a context.
 */
public final class KeyFactory implements Ap.e_2 {
    private final NetworkModule2 module;

    private final Qr.a_2 provider;

    public KeyFactory(NetworkModule2 networkModule2, Qr.a_2 provider) {
        this.module = networkModule2;
        this.provider = provider;
    }

    public static KeyFactory create(NetworkModule2 networkModule2, Qr.a_2 provider) {
        return new KeyFactory(networkModule2, provider);
    }

    /**
     * Static path; ObserverFactory consumes this checker.
     */
    public static NetworkChecker provideInstance(NetworkModule2 networkModule2, Context context) {
        return (NetworkChecker) Ap.h_2.d(networkModule2.provideStorageBackend(context));
    }

    @Override
    public NetworkChecker get() {
        return provideInstance(this.module, (Context) this.provider.get());
    }
}
