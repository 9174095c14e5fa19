/*
 * Builds the RecyclerView layout set for the file list and picks which one to use. createLayouts
 * returns a map keyed by LayoutType ordinals: a vertical list, plus two grids whose column counts
 * come from ThumbnailGridSize, one for portrait and one for landscape. getLayoutType turns the
 * current ViewMode and screen orientation into the same key, so callers use it to look up the map.
 * The list and grid view factories and item sources are read from the two EntityItemSource objects
 * once, in the constructor.
 */
package app.filelist.layout;


import com.belnonex.evmelix.R;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.display2.DisplayUtils;
import app.layout2.ViewMode;
import app.filelist.action.GridItemActionHandler;
import app.filemanager.items.EntityItemSource;
import app.filemanager.items.ViewFactory;
import app.itemdecor.DividerDecoration;
import app.util.ViewTypeFunction;

import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.EntityItemsSource;
import com.belnonex.evmelix.views.filemanager.entity_view.layout.manager.ItemViewGridLayoutManager;
import com.belnonex.evmelix.views.filemanager.entity_view.layout.manager.ItemViewLinearLayoutManager;

import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.view.QuickTourDecoratorBundle;

import java.util.HashMap;
import java.util.Map;

public class ItemViewLayoutFactory implements LayoutFactory {
    /**
     * Ordinals serve as both map keys and returned layout types: LIST is 0, GRID_PORTRAIT 1 and
     * GRID_LANDSCAPE 2, so reordering the constants changes every key.
     */
    private enum LayoutType {
        LIST, GRID_PORTRAIT, GRID_LANDSCAPE
    }

    private final ViewFactory listViewFactory;
    private final EntityItemsSource listItemsSource;
    private final ThumbnailGridSize thumbnailSize;
    private final ViewFactory gridViewFactory;
    private final EntityItemsSource gridItemsSource;
    /**
     * Kept whole, unlike the list source, because createLayouts asks it for the span type provider
     * on each call.
     */
    private final EntityItemSource gridSource;

    public ItemViewLayoutFactory(EntityItemSource listSource, EntityItemSource gridSource,
                                 ThumbnailGridSize thumbnailSize) {
        this.listViewFactory = listSource.getViewFactory();
        this.listItemsSource = listSource.getItemView();
        this.thumbnailSize = thumbnailSize;
        this.gridViewFactory = gridSource.getViewFactory();
        this.gridSource = gridSource;
        this.gridItemsSource = gridSource.getItemView();
    }

    @Override
    public int getLayoutType(Context context, ViewMode viewMode) {
        // A null viewMode makes the enum switch throw NullPointerException, and any mode without a
        // case falls through to the exception below.
        switch (viewMode) {
            case LIST:
                return LayoutType.LIST.ordinal();
            case GRID:
                // Orientation is checked on each call, so after a rotation the same GRID mode
                // yields the other grid key.
                return DisplayUtils.isPortrait(context) ?
                        LayoutType.GRID_PORTRAIT.ordinal() : LayoutType.GRID_LANDSCAPE.ordinal();
        }

        throw new RuntimeException(LayoutType.class.getSimpleName() + " for " +
                ViewMode.class.getSimpleName() + " is not implemented");
    }

    @Override
    public int getNoLayoutType() {
        // Integer.MIN_VALUE cannot collide with the ordinal keys, and SpanSizeLookupImpl compares
        // against the same value to give such items a full row.
        return Integer.MIN_VALUE;
    }

    @Override
    public Map createLayouts(View view, ViewTypeFunction viewTypeMapper) {
        Context context = view.getContext();
        int portraitColumns = thumbnailSize.getColumnsPortrait();
        int landscapeColumns = thumbnailSize.getColumnsLandscape();

        Map<Integer, LayoutConfig> layouts = new HashMap<>();

        layouts.put(LayoutType.LIST.ordinal(),
                new LayoutConfig(
                        new ItemViewLinearLayoutManager(context, RecyclerView.VERTICAL, false),
                        new DividerDecoration(context),
                        listViewFactory,
                        new ListItemDecorator(),
                        listItemsSource
                ));
        // One decoration bundle serves both grids. It is built with both column counts and the
        // micro spacing in pixels, and hands out one decorator per orientation.
        QuickTourDecoratorBundle gridDecorations = new QuickTourDecoratorBundle(portraitColumns, landscapeColumns,
                context.getResources().getDimension(R.dimen.spacing_micro));
        SpanTypeProvider spanTypeProvider = gridSource.getItemData();

        // Each grid gets its own layout manager and span lookup with its own column count, because
        // a layout manager can be attached to only one RecyclerView at a time and the two grids
        // have different widths.
        GridLayoutManager gridLayoutManagerPortrait = new ItemViewGridLayoutManager(context, portraitColumns);
        gridLayoutManagerPortrait.setSpanSizeLookup(new SpanSizeLookupImpl(viewTypeMapper, spanTypeProvider, portraitColumns));

        layouts.put(LayoutType.GRID_PORTRAIT.ordinal(),
                new LayoutConfig(
                        gridLayoutManagerPortrait,
                        gridDecorations.getPortraitDecorator(),
                        gridViewFactory,
                        new GridItemActionHandler(),
                        gridItemsSource
                ));

        GridLayoutManager gridLayoutManagerLandscape = new ItemViewGridLayoutManager(context, landscapeColumns);
        gridLayoutManagerLandscape.setSpanSizeLookup(new SpanSizeLookupImpl(viewTypeMapper, spanTypeProvider, landscapeColumns));

        layouts.put(LayoutType.GRID_LANDSCAPE.ordinal(),
                new LayoutConfig(
                        gridLayoutManagerLandscape,
                        gridDecorations.getLandscapeDecorator(),
                        gridViewFactory,
                        new GridItemActionHandler(),
                        gridItemsSource
                ));

        return layouts;
    }
}
