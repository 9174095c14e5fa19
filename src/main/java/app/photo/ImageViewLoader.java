/*
 * Loads images from a Uri into an ImageView through an ImageRequest and shows a missing-thumbnail
 * drawable on error.
 */
package app.photo;

import com.belnonex.evmelix.R;
import android.net.Uri;
import android.widget.ImageView;

import app.image.ImageRequest;
import app.image2.ImageViewTarget;
import app.image2.SourcedImageTarget;
import app.media3.ImageLoader;
import imagebadge.BadgeLoader;
import ui.image.ImageSpecImpl;
import ui.image.ScaleType;
import ui.image.ImageSize;

public class ImageViewLoader implements ImageLoader {

    private final BadgeLoader helper = new BadgeLoader();

    private final ImageRequest requestBuilderFactory;

    public ImageViewLoader(ImageRequest requestBuilderFactory) {
        super();
        this.requestBuilderFactory = requestBuilderFactory;
    }

    /**
     * Requests a center-cropped square of imageSize by imageSize and binds the result to the view
     * as an image loaded from a local source.
     */
    @Override
    public void load(Uri imageUri, ImageView imageView, int imageSize) {
        requestBuilderFactory
                .loadUri(imageUri)
                .transform(new ImageSpecImpl(ScaleType.CENTER_CROP,
                        new ImageSize(imageSize, imageSize)))
                .error(R.drawable.ic_missing_thumbnail_picture)
                .addListener(new ImageViewTarget(imageView,
                        SourcedImageTarget.LoadedFrom.LOCAL));
    }

    /**
     * Applies no transform here; the loader and the maximum width and height are passed on to
     * BadgeLoader.
     */
    @Override
    public void loadSized(Uri imageUri, ImageView imageView, int maxWidth, int maxHeight) {
        app.image.ImageLoader loader = requestBuilderFactory
                .loadUri(imageUri)
                .error(R.drawable.ic_missing_thumbnail_picture);
        helper.loadBadge(imageView, loader, maxWidth, maxHeight);
    }

}
