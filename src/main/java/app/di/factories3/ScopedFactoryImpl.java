package app.di.factories3;

import Ap.i_2;

import Ap.f_2;

import app.model.FileInfo2;

/**
 * Passes each call straight to ScopedFactoryProvider, so every get builds a new loader.
 */
public final class ScopedFactoryImpl implements ScopedFactory {
    private final ScopedFactoryProvider provider;

    ScopedFactoryImpl(ScopedFactoryProvider scopedFactoryProvider) {
        provider = scopedFactoryProvider;
    }

    public static i_2 create(ScopedFactoryProvider scopedFactoryProvider) {
        // Wraps the instance with f_2.a so it can be used as an i_2 binding.
        return f_2.a(new ScopedFactoryImpl(scopedFactoryProvider));
    }

    @Override
    public KeyFileLoader get(FileInfo2 fileInfo2) {
        return provider.get(fileInfo2);
    }
}
