/*
 * Fills the field-injected local file manager of a LocalFilesGatewayFactory. injectMembers takes
 * one value from the provider and writes it straight into the package-visible field, which is why
 * this class sits in the same package.
 */
package com.belnonex.evmelix.entity_view.entity_gateway.local;

import com.belnonex.evmelix.core.manager.interfaces.sharelink.ILocalFileManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocalFilesGatewayFactory_MembersInjector implements MembersInjector<LocalFilesGatewayFactory> {
    private final Provider<ILocalFileManager> localFileManagerProvider;

    public LocalFilesGatewayFactory_MembersInjector(Provider<ILocalFileManager> localFileManagerProvider) {
        this.localFileManagerProvider = localFileManagerProvider;
    }

    public static MembersInjector<LocalFilesGatewayFactory> create(Provider<ILocalFileManager> localFileManagerProvider) {
        return new LocalFilesGatewayFactory_MembersInjector(localFileManagerProvider);
    }

    @Override
    public void injectMembers(LocalFilesGatewayFactory instance) {
        injectLocalFileManager(instance, localFileManagerProvider.get());
    }

    /**
     * Static form for callers that already hold a manager; it overwrites any earlier value in the
     * field.
     */
    public static void injectLocalFileManager(LocalFilesGatewayFactory instance, ILocalFileManager localFileManager) {
        instance.localFileManager = localFileManager;
    }
}
