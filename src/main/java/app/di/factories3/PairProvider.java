/*
 * Builds a KeyFileRefresher from a DirectoryKeyFileMapping and a downloadEnabled flag given at
 * call time, plus a ScopedFactory from the first provider and a LazyFactory from the second.
 * ParamFactoryImpl forwards to get(), which resolves both providers on every call.
 */
package app.di.factories3;

import javax.inject.Provider;

import app.directory.keys.DirectoryKeyFileMapping;

public final class PairProvider {
    private final Provider first;
    private final Provider second;

    public PairProvider(Provider first, Provider second) {
        this.first = first;
        this.second = second;
    }

    public static PairProvider of(Provider first, Provider second) {
        return new PairProvider(first, second);
    }

    public static KeyFileRefresher create(DirectoryKeyFileMapping directoryKeyFileMapping, boolean downloadEnabled, ScopedFactory scopedFactory, LazyFactory lazyFactory) {
        return new KeyFileRefresher(directoryKeyFileMapping, downloadEnabled, scopedFactory, lazyFactory);
    }

    public KeyFileRefresher get(DirectoryKeyFileMapping directoryKeyFileMapping, boolean downloadEnabled) {
        return create(directoryKeyFileMapping, downloadEnabled, (ScopedFactory) first.get(), (LazyFactory) second.get());
    }
}
