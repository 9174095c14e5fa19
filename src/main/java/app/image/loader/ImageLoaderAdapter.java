/*
 * Adapts an ImageRequest factory to the media ImageLoader interface along two paths. load builds a
 * center-cropped request and hands it to an ImageViewTarget sized by the caller. loadSized passes
 * an untransformed request to a BadgeLoader with an explicit width and height. Both fall back to
 * the missing-thumbnail drawable on error.
 */
package app.image.loader;

import android.net.Uri;
import android.widget.ImageView;

import app.image.ImageRequest;
import app.media3.ImageLoader;
import imagebadge.BadgeLoader;
import ui.image.ImageSpecImpl;
import ui.image.ScaleType;
import com.belnonex.evmelix.R;

public class ImageLoaderAdapter implements ImageLoader {

    private final ImageRequest requestFactory;
    private final BadgeLoader viewLoader;

    public ImageLoaderAdapter(final ImageRequest requestFactory) {
        // One BadgeLoader per adapter, reused by every loadSized call.
        this.viewLoader = new BadgeLoader();
        this.requestFactory = requestFactory;
    }

    @Override
    public void load(final Uri uri, final ImageView imageView, final int size) {
        app.image.ImageLoader imageLoader = requestFactory.loadUri(uri)
                .transform(new ImageSpecImpl(ScaleType.CENTER_CROP, null))
                .error(R.drawable.ic_missing_thumbnail_picture);
        imageLoader.into(new ImageViewTarget(imageView, size));
    }

    @Override
    public void loadSized(final Uri uri, final ImageView imageView, final int width, final int height) {
        app.image.ImageLoader imageLoader = requestFactory.loadUri(uri)
                .error(R.drawable.ic_missing_thumbnail_picture);
        viewLoader.loadBadge(imageView, imageLoader, width, height);
    }
}
