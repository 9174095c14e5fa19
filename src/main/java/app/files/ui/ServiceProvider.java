package app.files.ui;

import Ap.e_2;

import app.crypto.EncryptionManager;
import app.service2.ServiceRequester;

/**
 * Builds a new LoadingStatusMessage on each get(), using the current values of both injected
 * providers.
 */
public final class ServiceProvider implements e_2 {

    private final Qr.a_2 sourceProvider;
    private final Qr.a_2 targetProvider;

    public ServiceProvider(Qr.a_2 provider, Qr.a_2 provider2) {
        this.sourceProvider = provider;
        this.targetProvider = provider2;
    }

    public static ServiceProvider create(Qr.a_2 provider, Qr.a_2 provider2) {
        return new ServiceProvider(provider, provider2);
    }

    public static LoadingStatusMessage createService(ServiceRequester serviceRequester, EncryptionManager encryptionManager) {
        return new LoadingStatusMessage(serviceRequester, encryptionManager);
    }

    @Override
    public LoadingStatusMessage get() {
        return createService((ServiceRequester) this.sourceProvider.get(), (EncryptionManager) this.targetProvider.get());
    }
}
