/*
 * Dagger Factory that builds ShareFilesGatewayFactory instances from four javax.inject providers.
 * get resolves every provider at call time and passes the results to newInstance, so each get call
 * makes a new ShareFilesGatewayFactory, although the providers themselves may hand back cached
 * objects. The static create wraps a set of providers in a factory object, while newInstance lets
 * a caller that already holds the dependencies build the target directly.
 */
package com.belnonex.evmelix.entity_view.entity_gateway.share;

import com.belnonex.evmelix.bll.resource_provider.StringResourceProvider;
import com.belnonex.evmelix.core.api.dal.ShareLinkEntity;
import com.belnonex.evmelix.core.manager.interfaces.sharelink.IShareLinksManager;
import com.belnonex.evmelix.core.manager.interfaces.sharelink.ShareLinkFilter;
import com.belnonex.evmelix.core.utils.availability.Availability;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareFilesGatewayFactory_Factory implements Factory<ShareFilesGatewayFactory> {
  private final Provider<ShareLinkFilter<ShareLinkEntity>> shareLinkFilterProvider;

  private final Provider<IShareLinksManager> shareLinksManagerProvider;

  /**
   * Whatever Availability this provider returns becomes the network availability of every gateway
   * built from the resulting factory.
   */
  private final Provider<Availability> networkAvailabilityProvider;

  private final Provider<StringResourceProvider> stringResourceProvider;

  public ShareFilesGatewayFactory_Factory(
      Provider<ShareLinkFilter<ShareLinkEntity>> shareLinkFilterProvider,
      Provider<IShareLinksManager> shareLinksManagerProvider,
      Provider<Availability> networkAvailabilityProvider,
      Provider<StringResourceProvider> stringResourceProvider) {
    this.shareLinkFilterProvider = shareLinkFilterProvider;
    this.shareLinksManagerProvider = shareLinksManagerProvider;
    this.networkAvailabilityProvider = networkAvailabilityProvider;
    this.stringResourceProvider = stringResourceProvider;
  }

  @Override
  public ShareFilesGatewayFactory get() {
    // Providers are read in constructor parameter order (filter, manager, availability, string
    // provider), and newInstance forwards them to ShareFilesGatewayFactory in that same order.
    return newInstance(
        shareLinkFilterProvider.get(),
        shareLinksManagerProvider.get(),
        networkAvailabilityProvider.get(),
        stringResourceProvider.get());
  }

  public static ShareFilesGatewayFactory_Factory create(
      Provider<ShareLinkFilter<ShareLinkEntity>> shareLinkFilterProvider,
      Provider<IShareLinksManager> shareLinksManagerProvider,
      Provider<Availability> networkAvailabilityProvider,
      Provider<StringResourceProvider> stringResourceProvider) {
    return new ShareFilesGatewayFactory_Factory(
        shareLinkFilterProvider, shareLinksManagerProvider, networkAvailabilityProvider, stringResourceProvider);
  }

  public static ShareFilesGatewayFactory newInstance(
      ShareLinkFilter<ShareLinkEntity> shareLinkFilter,
      IShareLinksManager shareLinksManager,
      Availability networkAvailability,
      StringResourceProvider stringResourceProvider) {
    return new ShareFilesGatewayFactory(shareLinkFilter, shareLinksManager, networkAvailability, stringResourceProvider);
  }
}
