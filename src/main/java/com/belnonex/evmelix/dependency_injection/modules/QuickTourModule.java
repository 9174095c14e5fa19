/*
 * Declares Dagger bindings that expose two thumbnail sources under the single type
 * PortionDataProvider of QTThumbnailRequest and QTThumbnailRespond, told apart only by @Named
 * qualifiers.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.cache.PortionDataProvider;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.QTThumbnailRequest;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.QTThumbnailRespond;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.local_provider.LocalThumbnailsProvider;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.remote_provider.RemoteThumbnailProvider;

import dagger.Binds;

import javax.inject.Named;

@dagger.Module
public abstract class QuickTourModule {
    public static final long QT_MAX_THUMBNAILS_COUNT = 25;
    public static final String DB_PORTION_PROVIDER = "DB_PORTION_PROVIDER";
    public static final String NETWORK_PORTION_PROVIDER = "NETWORK_PORTION_PROVIDER";

    @Binds
    @Named(DB_PORTION_PROVIDER)
    abstract PortionDataProvider<QTThumbnailRequest, QTThumbnailRespond> getDBPortionProvider(LocalThumbnailsProvider localThumbnailsProvider);

    /**
     * Same mechanism for the remote source. Without distinct names the two bindings of one type
     * would conflict.
     */
    @Binds
    @Named(NETWORK_PORTION_PROVIDER)
    abstract PortionDataProvider<QTThumbnailRequest, QTThumbnailRespond> getNetworkPortionProvider(RemoteThumbnailProvider remoteThumbnailProvider);

}
