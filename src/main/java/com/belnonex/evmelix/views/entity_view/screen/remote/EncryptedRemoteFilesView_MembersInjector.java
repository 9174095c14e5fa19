/*
 * A Dagger MembersInjector that fills the five package-private @Inject fields of
 * EncryptedRemoteFilesView from one Provider each. Each call to injectMembers makes one get() on
 * every provider and assigns the results in declaration order. The static inject methods let a
 * caller set a single field directly.
 */
package com.belnonex.evmelix.views.entity_view.screen.remote;

import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.core.manager.interfaces.ICachedRemoteFileMgr;
import com.belnonex.evmelix.core.utils.availability.Availability;
import com.belnonex.evmelix.dependency_injection.qualifiers.availability.Network;
import com.belnonex.evmelix.encryption.predicate.EncryptedRemoteFilePathPredicate;
import com.belnonex.evmelix.encryption.presentation.EncryptionInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds one provider per injected field, fixed at construction.
 */
public final class EncryptedRemoteFilesView_MembersInjector implements MembersInjector<EncryptedRemoteFilesView> {
    private final Provider<Availability> networkAvailabilityProvider;
    private final Provider<EncryptionInfo.Model> encryptionInfoModelProvider;
    private final Provider<IFileInfoDecorator> fileInfoDecoratorProvider;
    private final Provider<EncryptedRemoteFilePathPredicate> encryptedRemoteFilePathPredicateProvider;
    private final Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider;

    public EncryptedRemoteFilesView_MembersInjector(Provider<Availability> networkAvailabilityProvider,
                                                    Provider<EncryptionInfo.Model> encryptionInfoModelProvider,
                                                    Provider<IFileInfoDecorator> fileInfoDecoratorProvider,
                                                    Provider<EncryptedRemoteFilePathPredicate> encryptedRemoteFilePathPredicateProvider,
                                                    Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider) {
        this.networkAvailabilityProvider = networkAvailabilityProvider;
        this.encryptionInfoModelProvider = encryptionInfoModelProvider;
        this.fileInfoDecoratorProvider = fileInfoDecoratorProvider;
        this.encryptedRemoteFilePathPredicateProvider = encryptedRemoteFilePathPredicateProvider;
        this.cachedRemoteFileMgrProvider = cachedRemoteFileMgrProvider;
    }

    /**
     * Static factory equivalent to the constructor, with the parameters in the same order.
     */
    public static MembersInjector<EncryptedRemoteFilesView> create(Provider<Availability> networkAvailabilityProvider,
                                                                   Provider<EncryptionInfo.Model> encryptionInfoModelProvider,
                                                                   Provider<IFileInfoDecorator> fileInfoDecoratorProvider,
                                                                   Provider<EncryptedRemoteFilePathPredicate> encryptedRemoteFilePathPredicateProvider,
                                                                   Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider) {
        return new EncryptedRemoteFilesView_MembersInjector(networkAvailabilityProvider, encryptionInfoModelProvider, fileInfoDecoratorProvider, encryptedRemoteFilePathPredicateProvider, cachedRemoteFileMgrProvider);
    }

    @Override
    public void injectMembers(EncryptedRemoteFilesView instance) {
        injectNetworkAvailability(instance, networkAvailabilityProvider.get());
        injectEncryptionInfoModel(instance, encryptionInfoModelProvider.get());
        injectFileInfoDecorator(instance, fileInfoDecoratorProvider.get());
        injectEncryptedRemoteFilePathPredicate(instance, encryptedRemoteFilePathPredicateProvider.get());
        injectCachedRemoteFileMgr(instance, cachedRemoteFileMgrProvider.get());
    }

    @Network
    public static void injectNetworkAvailability(EncryptedRemoteFilesView instance, Availability networkAvailability) {
        // Direct assignment works because the field is package-private and this class shares its
        // package.
        instance.networkAvailability = networkAvailability;
    }

    /**
     * Like the other setters, it assigns without checking for null.
     */
    public static void injectEncryptionInfoModel(EncryptedRemoteFilesView instance, EncryptionInfo.Model encryptionInfoModel) {
        instance.encryptionInfoModel = encryptionInfoModel;
    }

    public static void injectFileInfoDecorator(EncryptedRemoteFilesView instance, IFileInfoDecorator fileInfoDecorator) {
        instance.fileInfoDecorator = fileInfoDecorator;
    }

    public static void injectEncryptedRemoteFilePathPredicate(EncryptedRemoteFilesView instance, EncryptedRemoteFilePathPredicate encryptedRemoteFilePathPredicate) {
        instance.encryptedRemoteFilePathPredicate = encryptedRemoteFilePathPredicate;
    }

    public static void injectCachedRemoteFileMgr(EncryptedRemoteFilesView instance, ICachedRemoteFileMgr cachedRemoteFileMgr) {
        instance.cachedRemoteFileMgr = cachedRemoteFileMgr;
    }
}
