/*
 * Builds the three layouts an entity view can switch between and maps a DisplayMode to one of
 * them. createLayoutModeBundles keys each LayoutModeBundle by an ordinal of the private
 * ItemsViewMode enum: a vertical linear list with the divider decoration and list factory, plus
 * portrait and landscape grids whose column counts come from GridModeConfig.
 * mapDisplayModeToEntityViewLayoutMode returns those same ordinals, picking the grid key by
 * current orientation, so both methods depend on the enum's order. Grid span sizes come from
 * EvmeLixSpanSizeLookup, which also defines the progress view type this class reports.
 */
package com.belnonex.evmelix.views.entity_view.layout_mode_strategy;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import androidx.arch.core.util.Function;
import androidx.recyclerview.widget.RecyclerView;

import com.sellalin.zuzik.itemsview.recyclerview.ItemViewTypeSelector;
import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ViewFactory;
import com.sellalin.zuzik.itemsview.recyclerview.items_view.LayoutModeBundle;
import com.sellalin.zuzik.itemsview.recyclerview.layout_manager.ItemViewGridLayoutManager;
import com.sellalin.zuzik.itemsview.recyclerview.layout_manager.ItemViewLinearLayoutManager;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.utils.ScreenUtils;
import com.belnonex.evmelix.core.utils.file_view_display_params.DisplayMode;
import com.belnonex.evmelix.core.utils.file_view_display_params.GridModeConfig;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityItemView;
import com.belnonex.evmelix.core.views.filemanager.entity_view.layout_mode_strategy.LayoutModeStrategy;
import com.belnonex.evmelix.views.entity_view.entity_item_view.factory.ComponentsFactory;
import com.belnonex.evmelix.views.entity_view.entity_item_view.factory.grid.GridItemSizeChanger;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.view.QuickTourDecoratorBundle;
import com.belnonex.evmelix.views.entity_view.item_decoration.EvmeLixDividerItemDecoration;
import com.belnonex.evmelix.views.entity_view.size_changer.EvmeLixListEntityItemViewSizeChanger;

import java.util.HashMap;
import java.util.Map;

public class EvmeLixLayoutModeStrategy<Entity> implements LayoutModeStrategy<Entity> {

    private final ViewFactory<EntityItemView<Entity>> listItemViewFactory;
    private final ViewFactory<EntityItemView<Entity>> gridItemViewFactory;
    private final ItemViewTypeSelector<Entity> gridItemSelector;
    private final ComponentsFactory<Entity> gridComponentsFactory;
    private final GridModeConfig gridModeConfig;

    public EvmeLixLayoutModeStrategy(
            ViewFactory<EntityItemView<Entity>> listItemViewFactory,
            ComponentsFactory<Entity> gridComponentsFactory,
            GridModeConfig gridModeConfig
    ) {
        this.listItemViewFactory = listItemViewFactory;
        this.gridModeConfig = gridModeConfig;
        // The grid item factory and type selector are taken from the components factory once, at
        // construction, and reused by both grid bundles.
        this.gridItemViewFactory = gridComponentsFactory.getItemViewFactory();
        this.gridComponentsFactory = gridComponentsFactory;
        this.gridItemSelector = gridComponentsFactory.getItemTypeSelector();
    }

    @Override
    public Map<Integer, LayoutModeBundle<Entity, Bitmap, EntityItemView<Entity>>> createLayoutModeBundles(
            View view,
            Function<Integer, Integer> getViewTypeByPosition
    ) {
        // Each call builds new layout managers and decorations in a fresh map.
        Context context = view.getContext();
        // Column counts are read at call time and fixed into the managers and decorators created
        // below.
        final int portraitGridSize = gridModeConfig.getPortraitColumnCount();
        final int landscapeGridSize = gridModeConfig.getLandscapeColumnCount();
        final Map<Integer, LayoutModeBundle<Entity, Bitmap, EntityItemView<Entity>>> forConstruction = new HashMap<>();

        // The list bundle passes null where the grid bundles pass their item type selector.
        forConstruction.put(
                ItemsViewMode.LIST.ordinal(),
                new LayoutModeBundle<>(
                        new ItemViewLinearLayoutManager(context, RecyclerView.VERTICAL, false),
                        new EvmeLixDividerItemDecoration(context),
                        listItemViewFactory,
                        new EvmeLixListEntityItemViewSizeChanger<>(),
                        null
                )
        );
        // One decorator bundle serves both grids: it receives both column counts and a divider
        // width read from resources, then supplies a separate decorator for each orientation.
        QuickTourDecoratorBundle quickTourDecoratorBundle = new QuickTourDecoratorBundle(
                portraitGridSize,
                landscapeGridSize,
                context.getResources().getDimension(R.dimen.quick_tour_grid_divider_width)
        );


        // The same span selector is shared by both lookups, while each lookup gets its own column
        // count, so full-width rows stay full width in either orientation; with 3 portrait and 5
        // landscape columns, a progress row spans 3 or 5.
        SpanSelector spanSelector = gridComponentsFactory.getSpanSelector();
        ItemViewGridLayoutManager gridLayoutManagerPortrait = new ItemViewGridLayoutManager(context, portraitGridSize);
        gridLayoutManagerPortrait.setSpanSizeLookup(
                new EvmeLixSpanSizeLookup(getViewTypeByPosition, spanSelector, portraitGridSize)
        );
        // Each grid bundle gets its own GridItemSizeChanger instance.
        forConstruction.put(
                ItemsViewMode.GRID_PORTRAIT.ordinal(),
                new LayoutModeBundle<>(
                        gridLayoutManagerPortrait,
                        quickTourDecoratorBundle.getPortraitDecorator(),
                        gridItemViewFactory,
                        new GridItemSizeChanger<>(),
                        gridItemSelector
                )
        );
        ItemViewGridLayoutManager gridLayoutManagerLandscape = new ItemViewGridLayoutManager(context, landscapeGridSize);
        gridLayoutManagerLandscape.setSpanSizeLookup(
                new EvmeLixSpanSizeLookup(getViewTypeByPosition, spanSelector, landscapeGridSize)
        );
        forConstruction.put(
                ItemsViewMode.GRID_LANDSCAPE.ordinal(),
                new LayoutModeBundle<>(
                        gridLayoutManagerLandscape,
                        quickTourDecoratorBundle.getLandscapeDecorator(),
                        gridItemViewFactory,
                        new GridItemSizeChanger<>(),
                        gridItemSelector
                )
        );

        return forConstruction;
    }

    @Override
    public int mapDisplayModeToEntityViewLayoutMode(Context context, DisplayMode displayMode) {
        // Orientation is checked when called, so after rotation the caller must map again to
        // switch between the two grid keys.
        switch (displayMode) {
            case LIST: {
                return ItemsViewMode.LIST.ordinal();
            }
            case GRID: {
                return ScreenUtils.isPortraitOrientation(context) ? ItemsViewMode.GRID_PORTRAIT.ordinal() : ItemsViewMode.GRID_LANDSCAPE.ordinal();
            }
            default: {
                // Any DisplayMode other than LIST and GRID throws.
                throw new RuntimeException(ItemsViewMode.class.getSimpleName() + " for " + displayMode.getClass().getSimpleName() + " is not implemented");
            }
        }
    }

    @Override
    public int getProgressItemViewType() {
        return EvmeLixSpanSizeLookup.PROGRESS_ITEM_VIEW_TYPE;
    }

    /**
     * Ordinals 0, 1 and 2 serve both as map keys and as returned layout modes, so reordering
     * constants changes the ints both methods hand out.
     */
    private enum ItemsViewMode {
        LIST,
        GRID_PORTRAIT,
        GRID_LANDSCAPE
    }
}
