/*
 * Dagger factory that builds a ShouldShowEncryptionIconPredicate around an EncryptionManager. get
 * resolves the provider on every call, so each call returns a new predicate.
 */
package com.belnonex.evmelix.views.entity_view.predicate;

import com.belnonex.evmelix.manager.EncryptionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShouldShowEncryptionIconPredicate_Factory implements Factory<ShouldShowEncryptionIconPredicate> {
    private final Provider<EncryptionManager> encryptionManagerProvider;

    public ShouldShowEncryptionIconPredicate_Factory(Provider<EncryptionManager> provider) {
        this.encryptionManagerProvider = provider;
    }

    public ShouldShowEncryptionIconPredicate get() {
        // The manager is fetched here, not in the constructor, so the provider is resolved only
        // when a predicate is actually requested.
        return newInstance(this.encryptionManagerProvider.get());
    }

    public static ShouldShowEncryptionIconPredicate_Factory create(Provider<EncryptionManager> provider) {
        return new ShouldShowEncryptionIconPredicate_Factory(provider);
    }

    public static ShouldShowEncryptionIconPredicate newInstance(EncryptionManager encryptionManager) {
        return new ShouldShowEncryptionIconPredicate(encryptionManager);
    }
}
