package app.di.factories3;

import javax.inject.Provider;

import app.directory.keys.DirectoryKeyFileMapping;

/**
 * Builds KeyFileRefresher objects. The first provider must yield a ScopedFactory and the second a
 * LazyFactory.
 */
public final class PairProvider {
    private final Provider first;
    private final Provider second;

    public PairProvider(Provider provider, Provider provider2) {
        this.first = provider;
        this.second = provider2;
    }

    public static PairProvider of(Provider provider, Provider provider2) {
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
