/*
 * Supplies two GridComponentsFactory bindings, told apart by qualifier, that differ only in the
 * selection-availability singleton they pass. The default binding uses
 * AllAvailableItemSelectionAvailability and the root-public-files binding uses
 * AllUnavailableItemSelectionAvailability. Both take NullEnabledStrategy and the @GridItem image
 * options.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.sellalin.zuzik.itemsview.recyclerview.item_selection_availability.AllAvailableItemSelectionAvailability;
import com.sellalin.zuzik.itemsview.recyclerview.item_selection_availability.AllUnavailableItemSelectionAvailability;
import com.belnonex.evmelix.core.image.loading.ImageLoader;
import com.belnonex.evmelix.core.image.loading.options.ImageLoaderOptions;
import com.belnonex.evmelix.dependency_injection.qualifiers.screens.DefaultGridComponentsFactory;
import com.belnonex.evmelix.dependency_injection.qualifiers.screens.RootPublicFilesGridComponentsFactory;
import com.belnonex.evmelix.dependency_injection.qualifiers.thumbnails.GridItem;
import com.belnonex.evmelix.views.entity_view.entity_item_view.enable_strategy.NullEnabledStrategy;
import com.belnonex.evmelix.views.entity_view.entity_item_view.factory.grid.GridComponentsFactory;

import dagger.Provides;

@dagger.Module
public class GridModule {

    /**
     * Unscoped, so each injection point receives its own factory, though all share the injected
     * loader and options.
     */
    @DefaultGridComponentsFactory
    @Provides
    GridComponentsFactory getDefaultGridComponentsFactory(ImageLoader imageLoader, @GridItem ImageLoaderOptions options) {
        return new GridComponentsFactory(
                AllAvailableItemSelectionAvailability.getInstance(),
                NullEnabledStrategy.getInstance(),
                options,
                imageLoader
        );
    }

    /**
     * Same arguments as the default factory except the selection availability, so the two must be
     * kept apart by qualifier at each injection point.
     */
    @RootPublicFilesGridComponentsFactory
    @Provides
    GridComponentsFactory getRootPublicFilesGridComponentsFactory(ImageLoader imageLoader, @GridItem ImageLoaderOptions options) {
        return new GridComponentsFactory(
                AllUnavailableItemSelectionAvailability.getInstance(),
                NullEnabledStrategy.getInstance(),
                options,
                imageLoader
        );
    }

}
