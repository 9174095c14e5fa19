/*
 * Creates the list item view for a view-type code: DIRECTORY gets a QuickTourListItemView, ITEM a
 * HighlightedGridEntityItemView and ITEM_WITHOUT_PREVIEW a ListEntityItemView. Each view gets a
 * fresh EntityItemViewConfig built from the two filters and shares the same image request and
 * image spec.
 */
package app.filemanager.spacing;

import android.content.Context;

import app.filter.Filter;
import app.image.ImageRequest;
import ui.image.ImageSpec;
import app.filemanager.items.ViewFactory;

import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.BaseEntityItemView;
import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.EntityItemViewConfig;
import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.HighlightedGridEntityItemView;
import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.ListEntityItemView;
import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.quick_tour.QuickTourListItemView;

class FileItemViewCreator implements ViewFactory {

    /**
     * Passed only into each view's config, together with filter.
     */
    private final app.filter10.Filter fileManager;
    private final Filter filter;
    private final ImageSpec imageSpec;
    private final ImageRequest imageRequest;

    public FileItemViewCreator(
            app.filter10.Filter fileManager,
            Filter filter,
            ImageSpec imageSpec,
            ImageRequest imageRequest) {
        this.fileManager = fileManager;
        this.filter = filter;
        this.imageSpec = imageSpec;
        this.imageRequest = imageRequest;
    }

    private BaseEntityItemView createQuickTourView(Context context) {
        return new QuickTourListItemView(context, createViewOptions(), imageRequest, imageSpec);
    }

    private BaseEntityItemView createPreviewView(Context context) {
        return new HighlightedGridEntityItemView(context, createViewOptions(), imageRequest, imageSpec);
    }

    private BaseEntityItemView createDefaultView(Context context) {
        return new ListEntityItemView(context, createViewOptions(), imageRequest, imageSpec);
    }

    private EntityItemViewConfig createViewOptions() {
        // A new config is made per view, so views never share a config instance; the true flag is
        // passed unchanged to every view.
        return new EntityItemViewConfig(true, fileManager, filter);
    }

    @Override
    public BaseEntityItemView createView(Context context, Integer itemViewType) {
        BaseEntityItemView baseEntityItemView;

        // fromCode maps null or unknown codes to ITEM, so 70006 yields a ListEntityItemView while
        // 12345 or null yields a HighlightedGridEntityItemView; the default branch gives the same
        // view as ITEM.
        switch (ItemViewType.fromCode(itemViewType)) {
            case DIRECTORY:
                baseEntityItemView = createQuickTourView(context);
                break;
            case ITEM:
                baseEntityItemView = createPreviewView(context);
                break;
            case ITEM_WITHOUT_PREVIEW:
                baseEntityItemView = createDefaultView(context);
                break;
            default:
                baseEntityItemView = createPreviewView(context);
        }
        return baseEntityItemView;
    }
}
