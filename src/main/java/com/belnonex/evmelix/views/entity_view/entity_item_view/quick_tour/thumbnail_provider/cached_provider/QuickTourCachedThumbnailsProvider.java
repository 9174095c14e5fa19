/*
 * Singleton RAM cache of quick tour thumbnail responses, built by RamCachedPortionProvider over
 * the portion provider bound as DB_PORTION_PROVIDER. The Integer bound under
 * QUICK_TOUR_CACHE_QUALIFIER is passed to the superclass as cachedQuantity.
 */
package com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.cached_provider;

import com.belnonex.evmelix.cache.DataProvider;
import com.belnonex.evmelix.cache.PortionDataProvider;
import com.belnonex.evmelix.cache.RamCachedPortionProvider;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.QTThumbnailRequest;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.QTThumbnailRespond;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class QuickTourCachedThumbnailsProvider extends RamCachedPortionProvider<QTThumbnailRequest, QTThumbnailRespond> {

    /**
     * Modules must bind the cache quantity Integer under exactly this string, or the constructor's
     * named dependency cannot be found.
     */
    public static final String QUICK_TOUR_CACHE_QUALIFIER = "QUICK_TOUR_CACHE_QUALIFIER";

    @Inject
    public QuickTourCachedThumbnailsProvider(@Named("DB_PORTION_PROVIDER") PortionDataProvider<QTThumbnailRequest, QTThumbnailRespond> asyncDataProvider
            , @Named(QUICK_TOUR_CACHE_QUALIFIER) Integer cachedQuantity) {
        super(asyncDataProvider, cachedQuantity);
    }

    /**
     * Reports the wrapped source as the single provider, using the asyncDataProvider field held by
     * the superclass.
     */
    @Override
    protected List<DataProvider<QTThumbnailRequest, ?>> getAllProviders() {
        return Collections.singletonList(asyncDataProvider);
    }
}
