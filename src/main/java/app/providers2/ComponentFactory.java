/*
 * Dagger factory for CopyMoveErrorHandler, which needs three encryption predicates, a path filter
 * and CopyMoveNotifications. The five providers are stored at construction and each is resolved
 * again on every get, so each call builds a new handler from what the providers return at that
 * moment.
 */
package app.providers2;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.upload.factory2.BrokenEncryptedPathFilter;
import app.upload.factory2.EncryptedItemPredicate;
import app.upload.factory2.EncryptedOutsidePredicate;
import app.upload.factory2.MixedEncryptionPredicate;

public final class ComponentFactory implements Factory {
    private final Provider sourceProvider;
    private final Provider storeProvider;
    private final Provider policyProvider;
    private final Provider schedulerProvider;
    private final Provider cacheProvider;

    /**
     * Each provider must yield the type at the same position in newInstance: sourceProvider the
     * MixedEncryptionPredicate, storeProvider the EncryptedOutsidePredicate, policyProvider the
     * EncryptedItemPredicate, schedulerProvider the BrokenEncryptedPathFilter and cacheProvider
     * the CopyMoveNotifications.
     */
    public ComponentFactory(Provider sourceProvider, Provider storeProvider, Provider policyProvider, Provider schedulerProvider, Provider cacheProvider) {
        this.sourceProvider = sourceProvider;
        this.storeProvider = storeProvider;
        this.policyProvider = policyProvider;
        this.schedulerProvider = schedulerProvider;
        this.cacheProvider = cacheProvider;
    }

    public static ComponentFactory create(Provider sourceProvider, Provider storeProvider, Provider policyProvider, Provider schedulerProvider, Provider cacheProvider) {
        return new ComponentFactory(sourceProvider, storeProvider, policyProvider, schedulerProvider, cacheProvider);
    }

    public static CopyMoveErrorHandler newInstance(MixedEncryptionPredicate source, EncryptedOutsidePredicate store, EncryptedItemPredicate policy, BrokenEncryptedPathFilter scheduler, CopyMoveNotifications cache) {
        return new CopyMoveErrorHandler(source, store, policy, scheduler, cache);
    }

    @Override
    public CopyMoveErrorHandler get() {
        // The casts fail with ClassCastException if a provider yields the wrong type.
        return newInstance((MixedEncryptionPredicate) sourceProvider.get(), (EncryptedOutsidePredicate) storeProvider.get(), (EncryptedItemPredicate) policyProvider.get(), (BrokenEncryptedPathFilter) schedulerProvider.get(), (CopyMoveNotifications) cacheProvider.get());
    }
}
