/*
 * Injectable factory that hands out share-link gateways. Dagger supplies the filter, the manager,
 * the string provider and the Availability bound under the Network qualifier. Each create call
 * wraps these same instances in a new ShareFilesGateway.
 */
package com.belnonex.evmelix.entity_view.entity_gateway.share;

import com.sellalin.zuzik.itemsview.gateway.Gateway;
import com.sellalin.zuzik.itemsview.gateway.GatewayFactory;
import com.belnonex.evmelix.bll.resource_provider.StringResourceProvider;
import com.belnonex.evmelix.core.api.dal.ShareLinkEntity;
import com.belnonex.evmelix.core.manager.interfaces.sharelink.IShareLinksManager;
import com.belnonex.evmelix.core.manager.interfaces.sharelink.ShareLinkFilter;
import com.belnonex.evmelix.core.utils.availability.Availability;
import com.belnonex.evmelix.dependency_injection.qualifiers.availability.Network;

import java.util.List;

import javax.inject.Inject;

public class ShareFilesGatewayFactory implements GatewayFactory<List<ShareLinkEntity>> {
    private final ShareLinkFilter<ShareLinkEntity> shareLinkFilter;
    private final IShareLinksManager shareLinksManager;
    private final Availability networkAvailability;
    private final StringResourceProvider stringResourceProvider;

    @Inject
    public ShareFilesGatewayFactory(ShareLinkFilter<ShareLinkEntity> shareLinkFilter,
                                    IShareLinksManager shareLinksManager,
                                    @Network Availability networkAvailability,
                                    StringResourceProvider stringResourceProvider) {
        this.shareLinkFilter = shareLinkFilter;
        this.shareLinksManager = shareLinksManager;
        this.networkAvailability = networkAvailability;
        this.stringResourceProvider = stringResourceProvider;
    }

    @Override
    public Gateway<List<ShareLinkEntity>> create() {
        // Arguments are reordered here because the gateway constructor takes the manager first and
        // the filter second.
        return new ShareFilesGateway(shareLinksManager, shareLinkFilter, networkAvailability, stringResourceProvider);
    }

    /**
     * Builds a gateway from the same dependencies as create(). Each call returns a new instance,
     * while the manager, filter and other dependencies are shared by every gateway from this
     * factory.
     */
    @Override
    public Gateway<List<ShareLinkEntity>> create(int limit, int offset) {
        return new ShareFilesGateway(shareLinksManager, shareLinkFilter, networkAvailability, stringResourceProvider);
    }
}
