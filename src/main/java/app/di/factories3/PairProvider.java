package app.di.factories3;

import Qr.a_2;

import app.directory.keys.DirectoryKeyFileMapping;

/**
 * Builds KeyFileRefresher objects. The first provider must yield a ScopedFactory and the second a
 * LazyFactory.
 */
public final class PairProvider {
    private final a_2 first;
    private final a_2 second;

    public PairProvider(a_2 provider, a_2 provider2) {
        this.first = provider;
        this.second = provider2;
    }

    public static PairProvider of(a_2 provider, a_2 provider2) {
        return new PairProvider(provider, provider2);
    }

    public static KeyFileRefresher create(DirectoryKeyFileMapping directoryKeyFileMapping, boolean z, ScopedFactory scopedFactory, LazyFactory lazyFactory) {
        return new KeyFileRefresher(directoryKeyFileMapping, z, scopedFactory, lazyFactory);
    }

    public KeyFileRefresher get(DirectoryKeyFileMapping directoryKeyFileMapping, boolean z) {
        // The order matters: first goes to the ScopedFactory slot and second to the LazyFactory
        // slot, and swapping them fails the cast.
        return create(directoryKeyFileMapping, z, (ScopedFactory) first.get(), (LazyFactory) second.get());
    }
}
