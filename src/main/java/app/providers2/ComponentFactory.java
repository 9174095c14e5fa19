package app.providers2;

import Ap.e_2;

import app.upload.factory2.BrokenEncryptedPathFilter;
import app.upload.factory2.EncryptedItemPredicate;
import app.upload.factory2.EncryptedOutsidePredicate;
import app.upload.factory2.MixedEncryptionPredicate;

/**
 * Builds a CopyMoveErrorHandler from five providers, each resolved on every get call so each call
 * yields a new handler.
 */
public final class ComponentFactory implements e_2 {
    private final Qr.a_2 sourceProvider;
    private final Qr.a_2 storeProvider;
    private final Qr.a_2 policyProvider;
    private final Qr.a_2 schedulerProvider;
    private final Qr.a_2 cacheProvider;

    public ComponentFactory(Qr.a_2 sourceProvider, Qr.a_2 storeProvider, Qr.a_2 policyProvider, Qr.a_2 schedulerProvider, Qr.a_2 cacheProvider) {
        this.sourceProvider = sourceProvider;
        this.storeProvider = storeProvider;
        this.policyProvider = policyProvider;
        this.schedulerProvider = schedulerProvider;
        this.cacheProvider = cacheProvider;
    }

    public static ComponentFactory create(Qr.a_2 sourceProvider, Qr.a_2 storeProvider, Qr.a_2 policyProvider, Qr.a_2 schedulerProvider, Qr.a_2 cacheProvider) {
        return new ComponentFactory(sourceProvider, storeProvider, policyProvider, schedulerProvider, cacheProvider);
    }

    /**
     * Argument order must match the CopyMoveErrorHandler constructor; the three predicates, filter
     * and dependencies are passed positionally.
     */
    public static CopyMoveErrorHandler newInstance(MixedEncryptionPredicate source, EncryptedOutsidePredicate store, EncryptedItemPredicate policy, BrokenEncryptedPathFilter scheduler, AppDependencies cache) {
        return new CopyMoveErrorHandler(source, store, policy, scheduler, cache);
    }

    @Override
    public CopyMoveErrorHandler get() {
        // Provider order mirrors the constructor: source, store, policy, scheduler, cache.
        // Swapping two providers fails only at runtime through the casts.
        return newInstance((MixedEncryptionPredicate) sourceProvider.get(), (EncryptedOutsidePredicate) storeProvider.get(), (EncryptedItemPredicate) policyProvider.get(), (BrokenEncryptedPathFilter) schedulerProvider.get(), (AppDependencies) cacheProvider.get());
    }
}
