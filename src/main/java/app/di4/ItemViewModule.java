/*
 * Package-private creators that build item view factories from an ImageRequest and an ImageSpec,
 * differing in which filter instances come first. Each method forwards displaySettings before
 * imageRequest, the reverse of its own parameter order.
 */
package app.di4;

import app.filemanager.list.ItemViewFactory;
import app.filemanager.spacing.FileItemViewFactory;
import app.filter.AlwaysFilter;
import app.filter.EnabledFilter;
import app.filter10.AcceptAllFilter;
import app.filter10.RejectAllFilter;
import app.filter3.ThumbnailLoadableFilter;
import app.image.ImageRequest;
import ui.image.ImageSpec;

public class ItemViewModule {
    ItemViewFactory createItemViewFactory(ImageRequest imageRequest, ImageSpec displaySettings) {
        return new ItemViewFactory(
                AcceptAllFilter.getInstance(),
                AlwaysFilter.getInstance(),
                displaySettings, imageRequest
        );
    }

    /**
     * Uses RejectAllFilter with EnabledFilter, in place of the AcceptAllFilter and AlwaysFilter
     * pair above.
     */
    ItemViewFactory createEnabledItemViewFactory(ImageRequest imageRequest, ImageSpec displaySettings) {
        return new ItemViewFactory(RejectAllFilter.getInstance(), EnabledFilter.getInstance(), displaySettings, imageRequest);
    }

    /**
     * Keeps AlwaysFilter as the second filter but puts RejectAllFilter first.
     */
    ItemViewFactory createRejectingItemViewFactory(ImageRequest imageRequest, ImageSpec displaySettings) {
        return new ItemViewFactory(RejectAllFilter.getInstance(), AlwaysFilter.getInstance(), displaySettings, imageRequest);
    }

    /**
     * Builds a FileItemViewFactory instead, placing the ThumbnailLoadableFilter after the two
     * fixed filters and before the display settings.
     */
    FileItemViewFactory createFileItemViewFactory(
            ThumbnailLoadableFilter thumbnailLoadableFilter, ImageRequest imageRequest, ImageSpec displaySettings) {
        return new FileItemViewFactory(AcceptAllFilter.getInstance(), AlwaysFilter.getInstance(), thumbnailLoadableFilter, displaySettings, imageRequest);
    }
}
