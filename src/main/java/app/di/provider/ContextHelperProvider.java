package app.di.provider;

import android.content.Context;

import Ap.e_2;

import Qr.a_2;

/**
 * Builds an ImportErrorMessageProvider from a provided Context on every get call.
 */
public final class ContextHelperProvider implements e_2 {
    private final a_2 contextProvider;

    public ContextHelperProvider(a_2 provider) {
        this.contextProvider = provider;
    }

    public static ContextHelperProvider createProvider(a_2 provider) {
        return new ContextHelperProvider(provider);
    }

    public static ImportErrorMessageProvider newHelper(Context context) {
        return new ImportErrorMessageProvider(context);
    }

    @Override
    public ImportErrorMessageProvider get() {
        // A new instance is created per call; nothing is cached.
        return newHelper((Context) this.contextProvider.get());
    }
}
