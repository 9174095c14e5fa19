/*
 * Static setters that store the remote service, the load-task factory, the bitmap pool and the
 * size calculator into ImageRequestBuilder's package-private fields. buildRequest reads all four,
 * so each must be set before it runs.
 */
package app.image6;

import app.evrimex.move.BitmapLoadTaskFactory;
import app.cache2.BitmapPool;
import app.remote.api.RemoteFileService;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSizeCalculator;

public abstract class ImageRequestInjector {
    public static void setDecider(ImageRequestBuilder instance, RemoteFileService decider) {
        instance.decider = decider;
    }

    public static void setImageLoader(ImageRequestBuilder instance, BitmapLoadTaskFactory imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void setSizeResolver(
            ImageRequestBuilder instance, BitmapPool sizeResolver) {
        instance.sizeResolver = sizeResolver;
    }

    public static void setSettings(ImageRequestBuilder instance,
            ThumbnailSizeCalculator settings) {
        instance.settings = settings;
    }
}
