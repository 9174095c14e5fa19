package app.di.provider;

import android.content.Context;

import Ap.e_2;

import Qr.a_2;

/**
 * Builds an ExifMatrixReader from a provided Context on every get call.
 */
public final class ContextComponentProvider implements e_2 {
    private final a_2 contextProvider;

    public ContextComponentProvider(a_2 provider) {
        this.contextProvider = provider;
    }

    public static ContextComponentProvider createProvider(a_2 provider) {
        return new ContextComponentProvider(provider);
    }

    public static ExifMatrixReader newComponent(Context context) {
        return new ExifMatrixReader(context);
    }

    @Override
    public ExifMatrixReader get() {
        // A new reader is created per call; nothing is cached.
        return newComponent((Context) this.contextProvider.get());
    }
}
