package app.files.ui;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.crypto.EncryptionManager;
import app.service2.ServiceRequester;

/**
 * Builds a new LoadingStatusMessage on each get(), using the current values of both injected
 * providers.
 */
public final class ServiceProvider implements Factory {

    private final Provider sourceProvider;
    private final Provider targetProvider;

    public ServiceProvider(Provider sourceProvider, Provider targetProvider) {
        this.sourceProvider = sourceProvider;
        this.targetProvider = targetProvider;
    }

    public static ServiceProvider create(Provider sourceProvider, Provider targetProvider) {
        return new ServiceProvider(sourceProvider, targetProvider);
    }

    public static LoadingStatusMessage createService(ServiceRequester serviceRequester, EncryptionManager encryptionManager) {
        return new LoadingStatusMessage(serviceRequester, encryptionManager);
    }

    @Override
    public LoadingStatusMessage get() {
        return createService((ServiceRequester) this.sourceProvider.get(), (EncryptionManager) this.targetProvider.get());
    }
}
