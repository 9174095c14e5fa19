/*
 * Factory for LoadingStatusMessage. Each get takes a ServiceRequester from
 * filesLoadingModelProvider and an EncryptionManager from encryptionManagerProvider and passes
 * them, in that order, to a new instance.
 */
package app.files.ui;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.crypto.EncryptionManager;
import app.service2.ServiceRequester;

public final class ServiceProvider implements Factory {

    private final Provider filesLoadingModelProvider;
    private final Provider encryptionManagerProvider;

    public ServiceProvider(Provider filesLoadingModelProvider, Provider encryptionManagerProvider) {
        this.filesLoadingModelProvider = filesLoadingModelProvider;
        this.encryptionManagerProvider = encryptionManagerProvider;
    }

    public static ServiceProvider create(Provider filesLoadingModelProvider, Provider encryptionManagerProvider) {
        return new ServiceProvider(filesLoadingModelProvider, encryptionManagerProvider);
    }

    public static LoadingStatusMessage createService(ServiceRequester serviceRequester, EncryptionManager encryptionManager) {
        return new LoadingStatusMessage(serviceRequester, encryptionManager);
    }

    @Override
    public LoadingStatusMessage get() {
        // The raw providers' values are cast here, so a wrongly bound provider fails with
        // ClassCastException on get rather than at construction.
        return createService((ServiceRequester) this.filesLoadingModelProvider.get(), (EncryptionManager) this.encryptionManagerProvider.get());
    }
}
