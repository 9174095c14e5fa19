/*
 * Implements Dagger's MembersInjector for EncryptedRemotePickerFilesView, holding one Provider for
 * each of its five @Inject fields. injectMembers takes one value from each provider and assigns it
 * directly to the matching field through the static inject methods, which callers can also use to
 * set a single field without an injector instance. Because the fields are package-private and this
 * class shares their package, plain assignment works without reflection.
 */
package com.belnonex.evmelix.views.entity_view.screen.remote_picker;

import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.core.manager.interfaces.ICachedRemoteFileMgr;
import com.belnonex.evmelix.core.utils.availability.Availability;
import com.belnonex.evmelix.dependency_injection.qualifiers.availability.Network;
import com.belnonex.evmelix.encryption.predicate.EncryptedRemoteFilePathPredicate;
import com.belnonex.evmelix.encryption.presentation.EncryptionInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EncryptedRemotePickerFilesView_MembersInjector implements MembersInjector<EncryptedRemotePickerFilesView> {

    /**
     * Each provider is stored as given; none is read until injectMembers runs.
     */
    private final Provider<Availability> networkAvailabilityProvider;

    private final Provider<EncryptionInfo.Model> encryptionInfoModelProvider;

    private final Provider<IFileInfoDecorator> fileInfoDecoratorProvider;

    private final Provider<EncryptedRemoteFilePathPredicate> encryptedRemoteFilePathPredicateProvider;

    private final Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider;

    /**
     * Only stores the providers, so no dependency is resolved at construction time.
     */
    public EncryptedRemotePickerFilesView_MembersInjector(
            final Provider<Availability> networkAvailabilityProvider,
            final Provider<EncryptionInfo.Model> encryptionInfoModelProvider,
            final Provider<IFileInfoDecorator> fileInfoDecoratorProvider,
            final Provider<EncryptedRemoteFilePathPredicate> encryptedRemoteFilePathPredicateProvider,
            final Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider) {
        this.networkAvailabilityProvider = networkAvailabilityProvider;
        this.encryptionInfoModelProvider = encryptionInfoModelProvider;
        this.fileInfoDecoratorProvider = fileInfoDecoratorProvider;
        this.encryptedRemoteFilePathPredicateProvider = encryptedRemoteFilePathPredicateProvider;
        this.cachedRemoteFileMgrProvider = cachedRemoteFileMgrProvider;
    }

    /**
     * Static factory equivalent to calling the constructor with the same five providers in the
     * same order.
     */
    public static MembersInjector<EncryptedRemotePickerFilesView> create(
            final Provider<Availability> networkAvailabilityProvider,
            final Provider<EncryptionInfo.Model> encryptionInfoModelProvider,
            final Provider<IFileInfoDecorator> fileInfoDecoratorProvider,
            final Provider<EncryptedRemoteFilePathPredicate> encryptedRemoteFilePathPredicateProvider,
            final Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider) {
        return new EncryptedRemotePickerFilesView_MembersInjector(
                networkAvailabilityProvider, encryptionInfoModelProvider, fileInfoDecoratorProvider, encryptedRemoteFilePathPredicateProvider, cachedRemoteFileMgrProvider);
    }

    /**
     * Calls get once on each provider per injection, in field declaration order; whether a value
     * is new or shared depends on how each provider is bound.
     */
    @Override
    public void injectMembers(final EncryptedRemotePickerFilesView instance) {
        injectNetworkAvailability(instance, networkAvailabilityProvider.get());
        injectEncryptionInfoModel(instance, encryptionInfoModelProvider.get());
        injectFileInfoDecorator(instance, fileInfoDecoratorProvider.get());
        injectEncryptedRemoteFilePathPredicate(instance, encryptedRemoteFilePathPredicateProvider.get());
        injectCachedRemoteFileMgr(instance, cachedRemoteFileMgrProvider.get());
    }

    @Network
    public static void injectNetworkAvailability(
            final EncryptedRemotePickerFilesView instance,
            final Availability networkAvailability) {
        // Overwrites the field unconditionally, so injecting the same instance twice replaces the
        // earlier value.
        instance.networkAvailability = networkAvailability;
    }

    public static void injectEncryptionInfoModel(
            final EncryptedRemotePickerFilesView instance,
            final EncryptionInfo.Model encryptionInfoModel) {
        // The view uses this model in its constructor-time listener and in onDestroy, so it must
        // be set before the view starts.
        instance.encryptionInfoModel = encryptionInfoModel;
    }

    public static void injectFileInfoDecorator(
            final EncryptedRemotePickerFilesView instance,
            final IFileInfoDecorator fileInfoDecorator) {
        instance.fileInfoDecorator = fileInfoDecorator;
    }

    public static void injectEncryptedRemoteFilePathPredicate(
            final EncryptedRemotePickerFilesView instance,
            final EncryptedRemoteFilePathPredicate encryptedRemoteFilePathPredicate) {
        // Assigned the same way as the other fields; injection order does not matter because no
        // setter here reads another field.
        instance.encryptedRemoteFilePathPredicate = encryptedRemoteFilePathPredicate;
    }

    public static void injectCachedRemoteFileMgr(
            final EncryptedRemotePickerFilesView instance,
            final ICachedRemoteFileMgr cachedRemoteFileMgr) {
        instance.cachedRemoteFileMgr = cachedRemoteFileMgr;
    }
}
