/*
 * Static setters that assign the image service, the request builder and the thumbnail size to
 * JobItemView's package-private fields; they must be in the same package to reach those fields.
 */
package app.upload5;

import app.image.ImageRequest;
import app.service2.ServiceRequester;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSize;

public abstract class JobItemViewInjector {

    public static void injectImageLoader(JobItemView view, ServiceRequester imageLoaderService) {
        view.imageLoader = imageLoaderService;
    }

    public static void injectImageRequestBuilder(JobItemView view, ImageRequest imageRequestBuilder) {
        view.imageRequestBuilder = imageRequestBuilder;
    }

    public static void injectImageView(JobItemView view, ThumbnailSize size) {
        view.imageView = size;
    }
}
