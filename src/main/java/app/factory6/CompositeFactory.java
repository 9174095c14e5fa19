package app.factory6;

import crypto.InstanceFactory;

import app.upload.factory2.BrokenEncryptedPathFilter;
import app.upload.factory2.EncryptedOutsidePredicate;
import app.upload.factory2.MixedEncryptionPredicate;

/**
 * Factory for CopyMoveErrorRouter that pulls its three encryption checks and the move
 * notifications from providers.
 */
public final class CompositeFactory implements InstanceFactory {
    private final inject.Provider mixedEncryptionProvider;
    private final inject.Provider encryptedOutsideProvider;
    private final inject.Provider brokenPathFilterProvider;
    private final inject.Provider notificationsProvider;

    public CompositeFactory(inject.Provider mixedEncryptionProvider, inject.Provider encryptedOutsideProvider, inject.Provider brokenPathFilterProvider, inject.Provider notificationsProvider) {
        this.mixedEncryptionProvider = mixedEncryptionProvider;
        this.encryptedOutsideProvider = encryptedOutsideProvider;
        this.brokenPathFilterProvider = brokenPathFilterProvider;
        this.notificationsProvider = notificationsProvider;
    }

    public static CompositeFactory create(inject.Provider mixedEncryptionProvider, inject.Provider encryptedOutsideProvider, inject.Provider brokenPathFilterProvider, inject.Provider notificationsProvider) {
        return new CompositeFactory(mixedEncryptionProvider, encryptedOutsideProvider, brokenPathFilterProvider, notificationsProvider);
    }

    /**
     * The argument order here must match the CopyMoveErrorRouter constructor.
     */
    public static CopyMoveErrorRouter newInstance(MixedEncryptionPredicate mixedEncryptionPredicate, EncryptedOutsidePredicate encryptedOutsidePredicate, BrokenEncryptedPathFilter brokenEncryptedPathFilter, MoveNotifications moveNotifications) {
        return new CopyMoveErrorRouter(mixedEncryptionPredicate, encryptedOutsidePredicate, brokenEncryptedPathFilter, moveNotifications);
    }

    @Override
    public CopyMoveErrorRouter get() {
        return newInstance((MixedEncryptionPredicate) mixedEncryptionProvider.get(),
                (EncryptedOutsidePredicate) encryptedOutsideProvider.get(),
                (BrokenEncryptedPathFilter) brokenPathFilterProvider.get(),
                (MoveNotifications) notificationsProvider.get());
    }
}
