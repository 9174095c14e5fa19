/*
 * Supplies the three collaborators the file list asks for: a ViewTypeHandler for span types, a
 * FileItemTypeResolver that turns entries into view-type codes, and a FileItemViewCreator that
 * builds views for those codes. Each getter returns a new object.
 */
package app.filemanager.spacing;

import app.filemanager.items.EntityItemSource;
import app.filemanager.items.ViewFactory;
import app.filelist.layout.SpanTypeProvider;
import app.filter.Filter;
import app.filter3.ThumbnailLoadableFilter;
import app.image.ImageRequest;

import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.EntityItemsSource;

import ui.image.ImageSpec;

public class FileItemViewFactory implements EntityItemSource {

    private final app.filter10.Filter fileManager;
    private final Filter filter;
    private final ThumbnailLoadableFilter thumbnailLoadableFilter;
    private final ImageSpec imageSpec;
    private final ImageRequest imageRequest;

    public FileItemViewFactory(
            app.filter10.Filter fileManager,
            Filter filter,
            ThumbnailLoadableFilter thumbnailLoadableFilter,
            ImageSpec imageSpec,
            ImageRequest imageRequest) {
        this.fileManager = fileManager;
        this.filter = filter;
        this.thumbnailLoadableFilter = thumbnailLoadableFilter;
        this.imageSpec = imageSpec;
        this.imageRequest = imageRequest;
    }

    @Override
    public SpanTypeProvider getItemData() {
        // A fresh handler per call, so its recorded position starts at -1 each time.
        return new ViewTypeHandler();
    }

    @Override
    public EntityItemsSource getItemView() {
        // The thumbnail filter is needed only here; the remaining collaborators go only to the
        // view creator.
        return new FileItemTypeResolver(thumbnailLoadableFilter);
    }

    @Override
    public ViewFactory getViewFactory() {
        return new FileItemViewCreator(fileManager, filter, imageSpec, imageRequest);
    }
}
