/*
 * Derives a NetworkAvailability from a NetworkChecker through NetworkModule2.asStorage. The
 * NetworkChecker comes from the held provider on every get(), so that binding is resolved before
 * asStorage runs.
 */
package app.di4;

import app.network.NetworkChecker;
import availability.NetworkAvailability;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ObserverFactory implements Factory {
    private final NetworkModule2 module;

    private final Provider provider;

    public ObserverFactory(NetworkModule2 networkModule2, Provider provider) {
        this.module = networkModule2;
        this.provider = provider;
    }

    public static ObserverFactory create(NetworkModule2 networkModule2, Provider provider) {
        return new ObserverFactory(networkModule2, provider);
    }

    public static NetworkAvailability provideInstance(NetworkModule2 networkModule2, NetworkChecker networkChecker) {
        return (NetworkAvailability) Preconditions.checkNotNullFromProvides(networkModule2.asStorage(networkChecker));
    }

    @Override
    public NetworkAvailability get() {
        // The provider must hand back a NetworkChecker; otherwise the cast fails.
        return provideInstance(this.module, (NetworkChecker) this.provider.get());
    }
}
