/*
 * Implements Dagger's Factory for NetworkShareLinkEditor. It holds providers for the two gateway
 * factories and resolves both on each get call, so each get builds a new editor. The static create
 * wraps a pair of providers into a factory, and newInstance builds an editor from gateway
 * factories already in hand.
 */
package com.belnonex.evmelix.bll.sharelink.editor.editors;

import com.belnonex.evmelix.core.api.bll.share.edit.EditShareGatewayFactory;
import com.belnonex.evmelix.core.api.bll.sharelink.edit.EditShareLinkGatewayFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkShareLinkEditor_Factory implements Factory<NetworkShareLinkEditor> {
    private final Provider<EditShareLinkGatewayFactory> editShareLinkGatewayFactoryProvider;

    private final Provider<EditShareGatewayFactory> editShareGatewayFactoryProvider;

    public NetworkShareLinkEditor_Factory(
            Provider<EditShareLinkGatewayFactory> editShareLinkGatewayFactoryProvider,
            Provider<EditShareGatewayFactory> editShareGatewayFactoryProvider) {
        this.editShareLinkGatewayFactoryProvider = editShareLinkGatewayFactoryProvider;
        this.editShareGatewayFactoryProvider = editShareGatewayFactoryProvider;
    }

    /**
     * Both providers are queried on every call, in the order the editor's constructor takes them.
     */
    @Override
    public NetworkShareLinkEditor get() {
        return newInstance(
                editShareLinkGatewayFactoryProvider.get(), editShareGatewayFactoryProvider.get());
    }

    public static NetworkShareLinkEditor_Factory create(
            Provider<EditShareLinkGatewayFactory> editShareLinkGatewayFactoryProvider,
            Provider<EditShareGatewayFactory> editShareGatewayFactoryProvider) {
        return new NetworkShareLinkEditor_Factory(
                editShareLinkGatewayFactoryProvider, editShareGatewayFactoryProvider);
    }

    /**
     * Skips the providers entirely, for callers that already hold both gateway factories.
     */
    public static NetworkShareLinkEditor newInstance(
            EditShareLinkGatewayFactory editShareLinkGatewayFactory,
            EditShareGatewayFactory editShareGatewayFactory) {
        return new NetworkShareLinkEditor(editShareLinkGatewayFactory, editShareGatewayFactory);
    }
}
