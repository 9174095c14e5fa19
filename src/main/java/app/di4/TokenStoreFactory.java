package app.di4;

import app.notification.progress.Listener;
import app.notification.progress.ListenerHolder;

/**
 * Supplies a progress listener built from a listener holder.
 */
public final class TokenStoreFactory implements Ap.e_2 {
    private final Qr.a_2 provider;

    public TokenStoreFactory(Qr.a_2 provider) {
        this.provider = provider;
    }

    public static TokenStoreFactory create(Qr.a_2 provider) {
        return new TokenStoreFactory(provider);
    }

    public static Listener provideInstance(ListenerHolder listenerHolder) {
        // The holder is resolved by the caller and passed to the static module method.
        return (Listener) Ap.h_2.d(AppModule2.createDownloadConfig(listenerHolder));
    }

    @Override
    public Listener get() {
        return provideInstance((ListenerHolder) this.provider.get());
    }
}
