package app.di.factories3;

import Ap.i_2;

import Ap.f_2;

import app.directory.keys.DirectoryKeyFileMapping;

/**
 * Forwards to PairProvider, so each get returns a newly built refresher.
 */
public final class ParamFactoryImpl implements ParamFactory {
    private final PairProvider pairProvider;

    ParamFactoryImpl(PairProvider pairProvider2) {
        this.pairProvider = pairProvider2;
    }

    public static i_2 create(PairProvider pairProvider2) {
        // Wrapped with f_2.a for use as an i_2 binding.
        return f_2.a(new ParamFactoryImpl(pairProvider2));
    }

    @Override
    public KeyFileRefresher get(DirectoryKeyFileMapping directoryKeyFileMapping, boolean z) {
        return this.pairProvider.get(directoryKeyFileMapping, z);
    }
}
