/*
 * Builds item views for the file list from a view-type code: directories get a QuickTourItemView
 * and everything else gets a GridEntityItemView. Each view receives a fresh EntityItemViewConfig
 * holding the two filters, along with the ImageRequest and ImageSpec given at construction.
 */
package app.filemanager.view;

import android.content.Context;

import app.filemanager.items.ViewFactory;
import app.filter10.Filter;
import app.image.ImageRequest;
import ui.image.ImageSpec;

import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.BaseEntityItemView;
import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.EntityItemViewConfig;
import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.GridEntityItemView;
import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.quick_tour.QuickTourItemView;

class ItemViewFactory implements ViewFactory {
    private final Filter entityFilter;
    /**
     * The same ImageRequest and ImageSpec instances go to every view this factory creates.
     */
    private final ImageRequest imageRequest;
    private final ImageSpec imageSpec;
    private final app.filter.Filter thumbnailFilter;

    public ItemViewFactory(Filter entityFilter, app.filter.Filter thumbnailFilter, ImageSpec imageSpec, ImageRequest imageRequest) {
        this.entityFilter = entityFilter;
        this.thumbnailFilter = thumbnailFilter;
        this.imageSpec = imageSpec;
        this.imageRequest = imageRequest;
    }

    private BaseEntityItemView createQuickTourItem(Context context) {
        return new QuickTourItemView(context, createItemOptions(), this.imageRequest, this.imageSpec);
    }

    private BaseEntityItemView createListItem(Context context) {
        return new GridEntityItemView(context, createItemOptions(), this.imageRequest, this.imageSpec);
    }

    /**
     * Builds a new config for each view; its first argument is always true here.
     */
    private EntityItemViewConfig createItemOptions() {
        return new EntityItemViewConfig(true, this.entityFilter, this.thumbnailFilter);
    }

    @Override // app.filemanager.items.ViewFactory
    public BaseEntityItemView createView(Context context, Integer viewType) {
        // fromCode never returns null and maps null or unknown codes to ITEM, so only NOT_DEFINED
        // reaches the default branch, and it also gets a grid view.
        switch (EntityType.fromCode(viewType)) {
            case ITEM:
                return createListItem(context);
            case DIRECTORY:
                return createQuickTourItem(context);
            default:
                return createListItem(context);
        }
    }
}
