/*
 * Implements ParamFactory by passing the mapping and flag straight to a PairProvider, which
 * supplies the ScopedFactory and LazyFactory. create wraps one instance as a provider, so every
 * lookup through it returns that instance.
 */
package app.di.factories3;

import dagger.internal.Provider;
import dagger.internal.InstanceFactory;


import app.directory.keys.DirectoryKeyFileMapping;

public final class ParamFactoryImpl implements ParamFactory {
    private final PairProvider pairProvider;

    ParamFactoryImpl(PairProvider pairProvider) {
        this.pairProvider = pairProvider;
    }

    public static Provider create(PairProvider pairProvider) {
        // Wrapped with InstanceFactory.create for use as a Provider binding.
        return InstanceFactory.create(new ParamFactoryImpl(pairProvider));
    }

    @Override
    public KeyFileRefresher get(DirectoryKeyFileMapping directoryKeyFileMapping, boolean downloadEnabled) {
        return this.pairProvider.get(directoryKeyFileMapping, downloadEnabled);
    }
}
