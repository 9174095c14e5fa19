package app.di4;

import app.network.NetworkChecker;
import app.storage.NetworkAvailability;

/**
 * Supplies network availability backed by a network checker.
 */
public final class ObserverFactory implements Ap.e_2 {
    private final NetworkModule2 module;

    private final Qr.a_2 provider;

    public ObserverFactory(NetworkModule2 networkModule2, Qr.a_2 provider) {
        this.module = networkModule2;
        this.provider = provider;
    }

    public static ObserverFactory create(NetworkModule2 networkModule2, Qr.a_2 provider) {
        return new ObserverFactory(networkModule2, provider);
    }

    /**
     * Uses asStorage; NetworkFactory gives the same type from a context, so keep the two bindings
     * apart.
     */
    public static NetworkAvailability provideInstance(NetworkModule2 networkModule2, NetworkChecker networkChecker) {
        return (NetworkAvailability) Ap.h_2.d(networkModule2.asStorage(networkChecker));
    }

    @Override
    public NetworkAvailability get() {
        return provideInstance(this.module, (NetworkChecker) this.provider.get());
    }
}
