/*
 * Dagger factory that assembles a CacheTrimmer from an ImageRequest, a
 * QuickTourCachedThumbnailsProvider and a ListLoader. Each comes from its own raw provider and is
 * cast in get() before create builds a new trimmer.
 */
package app.battery;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.image.ImageRequest;

import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.cached_provider.QuickTourCachedThumbnailsProvider;

import app.list.ListLoader;

public final class BatteryPolicyProvider implements Factory {
    private final Provider imageRequestProvider;
    private final Provider listLoaderProvider;
    private final Provider thumbnailsProvider;

    /**
     * Arguments run image request, thumbnails, list loader, which is not the field order; of() and
     * create use this same order, so callers must match it or the casts in get() fail.
     */
    public BatteryPolicyProvider(Provider imageRequestProvider, Provider thumbnailsProvider, Provider listLoaderProvider) {
        this.imageRequestProvider = imageRequestProvider;
        this.thumbnailsProvider = thumbnailsProvider;
        this.listLoaderProvider = listLoaderProvider;
    }

    public static BatteryPolicyProvider of(Provider imageRequestProvider, Provider thumbnailsProvider, Provider listLoaderProvider) {
        return new BatteryPolicyProvider(imageRequestProvider, thumbnailsProvider, listLoaderProvider);
    }

    public static CacheTrimmer create(ImageRequest imageRequest, QuickTourCachedThumbnailsProvider cachedThumbnailsProvider, ListLoader listLoader) {
        return new CacheTrimmer(imageRequest, cachedThumbnailsProvider, listLoader);
    }

    @Override
    public CacheTrimmer get() {
        return create((ImageRequest) imageRequestProvider.get(), (QuickTourCachedThumbnailsProvider) thumbnailsProvider.get(), (ListLoader) listLoaderProvider.get());
    }
}
