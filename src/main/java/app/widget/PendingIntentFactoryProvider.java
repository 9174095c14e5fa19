package app.widget;

import Ap.e_2;

import android.content.Context;

/**
 * Builds a new PendingIntentFactory on every get(), using the Context supplied by the injected
 * provider.
 */
public final class PendingIntentFactoryProvider implements e_2 {

    private final Qr.a_2 contextProvider;

    public PendingIntentFactoryProvider(Qr.a_2 provider) {
        this.contextProvider = provider;
    }

    public static PendingIntentFactoryProvider create(Qr.a_2 provider) {
        return new PendingIntentFactoryProvider(provider);
    }

    public static PendingIntentFactory createFactory(Context context) {
        return new PendingIntentFactory(context);
    }

    @Override
    public PendingIntentFactory get() {
        return createFactory((Context) this.contextProvider.get());
    }
}
