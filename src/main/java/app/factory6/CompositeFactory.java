/*
 * Builds a CopyMoveErrorRouter from three upload-checking collaborators and a MoveNotifications
 * instance. Each get call takes a fresh value from all four providers in constructor order and
 * passes them to newInstance, so any scoping lives in the providers and not here.
 */
package app.factory6;

import dagger.internal.Factory;

import app.upload.factory2.BrokenEncryptedPathFilter;
import app.upload.factory2.EncryptedOutsidePredicate;
import app.upload.factory2.MixedEncryptionPredicate;
import javax.inject.Provider;

public final class CompositeFactory implements Factory {
    private final Provider mixedEncryptionProvider;
    private final Provider encryptedOutsideProvider;
    private final Provider brokenPathFilterProvider;
    private final Provider notificationsProvider;

    public CompositeFactory(Provider mixedEncryptionProvider, Provider encryptedOutsideProvider, Provider brokenPathFilterProvider, Provider notificationsProvider) {
        this.mixedEncryptionProvider = mixedEncryptionProvider;
        this.encryptedOutsideProvider = encryptedOutsideProvider;
        this.brokenPathFilterProvider = brokenPathFilterProvider;
        this.notificationsProvider = notificationsProvider;
    }

    public static CompositeFactory create(Provider mixedEncryptionProvider, Provider encryptedOutsideProvider, Provider brokenPathFilterProvider, Provider notificationsProvider) {
        return new CompositeFactory(mixedEncryptionProvider, encryptedOutsideProvider, brokenPathFilterProvider, notificationsProvider);
    }

    /**
     * Lets callers that already hold the four collaborators build the router directly, without
     * providers.
     */
    public static CopyMoveErrorRouter newInstance(MixedEncryptionPredicate mixedEncryptionPredicate, EncryptedOutsidePredicate encryptedOutsidePredicate, BrokenEncryptedPathFilter brokenEncryptedPathFilter, MoveNotifications moveNotifications) {
        return new CopyMoveErrorRouter(mixedEncryptionPredicate, encryptedOutsidePredicate, brokenEncryptedPathFilter, moveNotifications);
    }

    @Override
    public CopyMoveErrorRouter get() {
        // Provider order matters. The first must yield a MixedEncryptionPredicate, the second an
        // EncryptedOutsidePredicate, the third a BrokenEncryptedPathFilter and the fourth a
        // MoveNotifications. Because the providers are raw, a mismatch only fails here, with a
        // ClassCastException.
        return newInstance((MixedEncryptionPredicate) mixedEncryptionProvider.get(),
                (EncryptedOutsidePredicate) encryptedOutsideProvider.get(),
                (BrokenEncryptedPathFilter) brokenPathFilterProvider.get(),
                (MoveNotifications) notificationsProvider.get());
    }
}
