package app.di.provider;

import android.content.Context;

import Ap.e_2;

import Qr.a_2;

/**
 * Builds a FileBytesReader from a provided Context on every get call.
 */
public final class ContextViewProvider implements e_2 {
    private final a_2 contextProvider;

    public ContextViewProvider(a_2 provider) {
        this.contextProvider = provider;
    }

    public static ContextViewProvider createProvider(a_2 provider) {
        return new ContextViewProvider(provider);
    }

    public static FileBytesReader newView(Context context) {
        return new FileBytesReader(context);
    }

    @Override
    public FileBytesReader get() {
        // A new reader is created per call; nothing is cached.
        return newView((Context) this.contextProvider.get());
    }
}
