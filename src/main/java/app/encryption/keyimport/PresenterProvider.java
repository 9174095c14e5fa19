package app.encryption.keyimport;

import Ap.e_2;

import app.crypto.EncryptionManager;

/**
 * Builds a new KeyImportComponentHolder on every get() call.
 */
public final class PresenterProvider implements e_2 {
    private final Qr.a_2 stateProvider;
    private final Qr.a_2 dispatcherProvider;

    public PresenterProvider(Qr.a_2 stateProvider, Qr.a_2 dispatcherProvider) {
        this.stateProvider = stateProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static PresenterProvider create(Qr.a_2 stateProvider, Qr.a_2 dispatcherProvider) {
        return new PresenterProvider(stateProvider, dispatcherProvider);
    }

    public static KeyImportComponentHolder newInstance(EncryptionManager encryptionManager, Qr.a_2 dispatcher) {
        return new KeyImportComponentHolder(encryptionManager, dispatcher);
    }

    @Override
    public KeyImportComponentHolder get() {
        // The dispatcher provider is passed on as a provider, not resolved here, so the holder can
        // fetch dispatchers later.
        return newInstance((EncryptionManager) this.stateProvider.get(), this.dispatcherProvider);
    }
}
