/*
 * Creates list item views for the file manager. Each view gets a fresh config built from the two
 * filters held here, plus the shared image request and image spec objects.
 */
package app.fileitem;

import android.content.Context;

import app.filemanager.items.ViewFactory;

import app.filter10.Filter;

import app.image.ImageRequest;

import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.BaseEntityItemView;
import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.EntityItemViewConfig;
import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.SimpleEntityItemView;

import ui.image.ImageSpec;

public class FileItemPresenterFactory implements ViewFactory {
    private final ImageRequest builder;
    private final Filter itemSource;
    private final ImageSpec helper;
    private final app.filter.Filter viewFactory;

    public FileItemPresenterFactory(Filter filter, app.filter.Filter viewFactory, ImageRequest imageRequestBuilder, ImageSpec imageLoadingHelper) {
        this.itemSource = filter;
        this.viewFactory = viewFactory;
        this.helper = imageLoadingHelper;
        this.builder = imageRequestBuilder;
    }

    /**
     * Builds a new config on every call, with the first argument fixed to true.
     */
    private EntityItemViewConfig createItemParams() {
        return new EntityItemViewConfig(true, this.itemSource, this.viewFactory);
    }

    /**
     * The num argument is ignored; every call returns a new SimpleEntityItemView.
     */
    @Override
    public BaseEntityItemView createView(Context context, Integer num) {
        return new SimpleEntityItemView(context, createItemParams(), this.builder, this.helper);
    }
}
