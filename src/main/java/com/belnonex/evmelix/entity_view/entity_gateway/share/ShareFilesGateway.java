/*
 * Loads share links through the manager and emits only the links that pass the share-link filter,
 * one list per emission. The load is subscribed on the RxJava IO scheduler, and each emission is
 * then mapped to the manager's filtered valid links. On any failure in that chain the error is
 * replaced: a NoInternetConnectionException when the network availability check reports false,
 * otherwise a plain Exception carrying a localized message.
 */
package com.belnonex.evmelix.entity_view.entity_gateway.share;

import com.sellalin.zuzik.itemsview.gateway.Gateway;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.bll.resource_provider.StringResourceProvider;
import com.belnonex.evmelix.core.api.dal.ShareLinkEntity;
import com.belnonex.evmelix.core.manager.interfaces.sharelink.IShareLinksManager;
import com.belnonex.evmelix.core.manager.interfaces.sharelink.ShareLinkFilter;
import com.belnonex.evmelix.core.utils.availability.Availability;
import com.belnonex.evmelix.domain.network.exception.NoInternetConnectionException;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Package-private, so code outside this package obtains instances through
 * ShareFilesGatewayFactory.
 */
class ShareFilesGateway implements Gateway<List<ShareLinkEntity>> {
    private final IShareLinksManager shareLinksManager;
    private final ShareLinkFilter<ShareLinkEntity> shareLinkFilter;
    private final Availability networkAvailability;
    private final StringResourceProvider stringResourceProvider;

    public ShareFilesGateway(IShareLinksManager shareLinksManager,
                             ShareLinkFilter<ShareLinkEntity> shareLinkFilter,
                             Availability networkAvailability,
                             StringResourceProvider stringResourceProvider) {
        this.shareLinksManager = shareLinksManager;
        this.shareLinkFilter = shareLinkFilter;
        this.networkAvailability = networkAvailability;
        this.stringResourceProvider = stringResourceProvider;
    }

    @Override
    public Observable<List<ShareLinkEntity>> execute() {
        // Each emission of loadShareLinks triggers getValidShareLinks, so the list the gateway
        // emits is read back from the manager through shareLinkFilter once loading has finished.
        return shareLinksManager
                .loadShareLinks()
                .subscribeOn(Schedulers.io())
                .map(list -> shareLinksManager.getValidShareLinks(shareLinkFilter))
                .onErrorResumeNext(e -> {
                    // Network availability is checked when the failure happens, not before loading
                    // starts. The original throwable is dropped in both branches, so subscribers
                    // only ever see one of these two error types.
                    if (!networkAvailability.available()) {
                        return Observable.error(new NoInternetConnectionException());
                    }
                    else {
                        return Observable.error(new Exception(stringResourceProvider.getString(R.string.error_load_share_links_screen)));
                    }
                });

    }
}
