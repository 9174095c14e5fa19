/*
 * Builds a KeyImportComponentHolder from the EncryptionManager in stateProvider together with
 * dispatcherProvider itself.
 */
package app.encryption.keyimport;

import javax.inject.Provider;

import dagger.internal.Factory;


import app.crypto.EncryptionManager;

public final class PresenterProvider implements Factory {
    private final Provider stateProvider;
    private final Provider dispatcherProvider;

    public PresenterProvider(Provider stateProvider, Provider dispatcherProvider) {
        this.stateProvider = stateProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static PresenterProvider create(Provider stateProvider, Provider dispatcherProvider) {
        return new PresenterProvider(stateProvider, dispatcherProvider);
    }

    public static KeyImportComponentHolder newInstance(EncryptionManager encryptionManager, Provider dispatcher) {
        return new KeyImportComponentHolder(encryptionManager, dispatcher);
    }

    @Override
    public KeyImportComponentHolder get() {
        // Only stateProvider is resolved here. dispatcherProvider is passed on unresolved, so the
        // holder decides when, and how often, to call get() on it.
        return newInstance((EncryptionManager) this.stateProvider.get(), this.dispatcherProvider);
    }
}
