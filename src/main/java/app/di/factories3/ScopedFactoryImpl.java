package app.di.factories3;

import dagger.internal.Provider;
import dagger.internal.InstanceFactory;


import app.model.FileInfo2;

/**
 * Passes each call straight to ScopedFactoryProvider, so every get builds a new loader.
 */
public final class ScopedFactoryImpl implements ScopedFactory {
    private final ScopedFactoryProvider provider;

    ScopedFactoryImpl(ScopedFactoryProvider scopedFactoryProvider) {
        provider = scopedFactoryProvider;
    }

    public static Provider create(ScopedFactoryProvider scopedFactoryProvider) {
        // Wraps the instance with InstanceFactory.create so it can be used as a Provider binding.
        return InstanceFactory.create(new ScopedFactoryImpl(scopedFactoryProvider));
    }

    @Override
    public KeyFileLoader get(FileInfo2 fileInfo2) {
        return provider.get(fileInfo2);
    }
}
