/*
 * Injects the six field dependencies of RemoteFilesGatewayFactory. It keeps one provider per
 * field. injectMembers asks each provider for a value and hands it to a static setter that writes
 * the package-visible field directly, which is why this class shares the factory's package. The
 * static setters also serve callers that already hold the values and want to set a single field.
 */
package com.belnonex.evmelix.entity_view.entity_gateway.remote;

import com.belnonex.evmelix.core.manager.interfaces.ICachedRemoteFileMgr;
import com.belnonex.evmelix.core.utils.availability.Availability;
import com.belnonex.evmelix.dependency_injection.qualifiers.availability.Network;
import com.belnonex.evmelix.entity_view.entity_gateway.file_filter.ShadowFilePredicate;
import com.belnonex.evmelix.entity_view.entity_gateway.file_filter.SystemFilePredicate;
import com.belnonex.evmelix.entity_view.entity_view_display_params_provider.PreferenceEntityViewDisplayParamsProvider;
import com.belnonex.evmelix.provider.EvmelixPathProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RemoteFilesGatewayFactory_MembersInjector implements MembersInjector<RemoteFilesGatewayFactory> {
    private final Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider;
    private final Provider<Availability> networkAvailabilityProvider;
    private final Provider<PreferenceEntityViewDisplayParamsProvider> entityViewDisplayParamsProvider;
    private final Provider<EvmelixPathProvider> pathProvider;
    private final Provider<ShadowFilePredicate> shadowFilePredicateProvider;
    private final Provider<SystemFilePredicate> systemFilePredicateProvider;

    /**
     * Only stores the providers. No value is requested until injectMembers runs, so building this
     * object touches no factory.
     */
    public RemoteFilesGatewayFactory_MembersInjector(Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider,
                                                     Provider<Availability> networkAvailabilityProvider,
                                                     Provider<PreferenceEntityViewDisplayParamsProvider> entityViewDisplayParamsProvider,
                                                     Provider<EvmelixPathProvider> pathProvider,
                                                     Provider<ShadowFilePredicate> shadowFilePredicateProvider,
                                                     Provider<SystemFilePredicate> systemFilePredicateProvider) {
        this.cachedRemoteFileMgrProvider = cachedRemoteFileMgrProvider;
        this.networkAvailabilityProvider = networkAvailabilityProvider;
        this.entityViewDisplayParamsProvider = entityViewDisplayParamsProvider;
        this.pathProvider = pathProvider;
        this.shadowFilePredicateProvider = shadowFilePredicateProvider;
        this.systemFilePredicateProvider = systemFilePredicateProvider;
    }

    /**
     * Static entry point equivalent to the constructor, taking the providers in the same order.
     */
    public static MembersInjector<RemoteFilesGatewayFactory> create(Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider,
                                                                    Provider<Availability> networkAvailabilityProvider,
                                                                    Provider<PreferenceEntityViewDisplayParamsProvider> entityViewDisplayParamsProvider,
                                                                    Provider<EvmelixPathProvider> pathProvider,
                                                                    Provider<ShadowFilePredicate> shadowFilePredicateProvider,
                                                                    Provider<SystemFilePredicate> systemFilePredicateProvider) {
        return new RemoteFilesGatewayFactory_MembersInjector(cachedRemoteFileMgrProvider, networkAvailabilityProvider,
                entityViewDisplayParamsProvider, pathProvider, shadowFilePredicateProvider, systemFilePredicateProvider);
    }

    @Override
    public void injectMembers(RemoteFilesGatewayFactory instance) {
        // Each provider is called once per injection, in the order listed. If one provider throws,
        // the fields after it stay unset and the factory cannot safely create gateways.
        injectCachedRemoteFileMgr(instance, cachedRemoteFileMgrProvider.get());
        injectNetworkAvailability(instance, networkAvailabilityProvider.get());
        injectEntityViewDisplayParamsProvider(instance, entityViewDisplayParamsProvider.get());
        injectPathProvider(instance, pathProvider.get());
        injectShadowFilePredicate(instance, shadowFilePredicateProvider.get());
        injectSystemFilePredicate(instance, systemFilePredicateProvider.get());
    }

    /**
     * Overwrites the field with the given value without checking it, so null is stored as given.
     */
    public static void injectCachedRemoteFileMgr(RemoteFilesGatewayFactory instance, ICachedRemoteFileMgr cachedRemoteFileMgr) {
        instance.cachedRemoteFileMgr = cachedRemoteFileMgr;
    }

    @Network
    public static void injectNetworkAvailability(RemoteFilesGatewayFactory instance, Availability networkAvailability) {
        instance.networkAvailability = networkAvailability;
    }

    /**
     * The display params provider set here is what getSortType reads on each create call.
     */
    public static void injectEntityViewDisplayParamsProvider(RemoteFilesGatewayFactory instance,
                                                             PreferenceEntityViewDisplayParamsProvider entityViewDisplayParamsProvider) {
        instance.entityViewDisplayParamsProvider = entityViewDisplayParamsProvider;
    }

    /**
     * Sets the path provider that the factory hands to every gateway for the teamfolder check.
     */
    public static void injectPathProvider(RemoteFilesGatewayFactory instance, EvmelixPathProvider pathProvider) {
        instance.pathProvider = pathProvider;
    }

    /**
     * Sets the shadow predicate that every gateway built by this factory will share.
     */
    public static void injectShadowFilePredicate(RemoteFilesGatewayFactory instance, ShadowFilePredicate shadowFilePredicate) {
        instance.shadowFilePredicate = shadowFilePredicate;
    }

    /**
     * Sets the system predicate, which every gateway built by this factory will share and which is
     * consulted for each listed entry.
     */
    public static void injectSystemFilePredicate(RemoteFilesGatewayFactory instance, SystemFilePredicate systemFilePredicate) {
        instance.systemFilePredicate = systemFilePredicate;
    }
}
