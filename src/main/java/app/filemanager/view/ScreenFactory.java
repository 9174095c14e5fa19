/*
 * Bundles the three parts the file list needs, namely span outcomes, view-type data and view
 * creation, and passes its filters and image objects to the view factory.
 */
package app.filemanager.view;

import app.filelist.layout.SpanTypeProvider;
import app.filemanager.items.EntityItemSource;
import app.filemanager.items.ViewFactory;
import app.filter10.Filter;
import app.image.ImageRequest;
import ui.image.ImageSpec;

import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.EntityItemsSource;

public class ScreenFactory implements EntityItemSource {
    private final Filter entityFilter;
    private final ImageRequest imageRequest;
    private final ImageSpec imageSpec;
    private final app.filter.Filter thumbnailFilter;

    public ScreenFactory(Filter entityFilter, app.filter.Filter thumbnailFilter, ImageSpec imageSpec, ImageRequest imageRequest) {
        this.entityFilter = entityFilter;
        this.thumbnailFilter = thumbnailFilter;
        this.imageSpec = imageSpec;
        this.imageRequest = imageRequest;
    }

    /**
     * Each call returns a new ListStateProvider, so the directory position it remembers is not
     * shared between callers.
     */
    @Override // app.filemanager.items.EntityItemSource
    public SpanTypeProvider getItemData() {
        return new ListStateProvider();
    }

    /**
     * EntityTypeResolver has no fields, so a new instance per call behaves the same as a shared
     * one.
     */
    @Override // app.filemanager.items.EntityItemSource
    public EntityItemsSource getItemView() {
        return new EntityTypeResolver();
    }

    @Override // app.filemanager.items.EntityItemSource
    public ViewFactory getViewFactory() {
        return new ItemViewFactory(this.entityFilter, this.thumbnailFilter, this.imageSpec, this.imageRequest);
    }
}
