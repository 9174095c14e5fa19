/*
 * Shows placeholders rather than real images. load sets the gray color resource on the view, and
 * loadSized builds a gray drawable request with a missing-thumbnail error image and hands it to
 * this instance's own BadgeLoader.
 */
package app.thumbnail5;

import com.belnonex.evmelix.R;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.widget.ImageView;
import androidx.core.content.ContextCompat;
import app.image.ImageRequest;
import app.media3.ImageLoader;
import imagebadge.BadgeLoader;

public class PlaceholderImageLoader implements ImageLoader {
    private final BadgeLoader imageLoader;
    private final ImageRequest requestBuilder;

    public PlaceholderImageLoader(ImageRequest requestBuilder) {
        this.imageLoader = new BadgeLoader();
        this.requestBuilder = requestBuilder;
    }

    @Override
    public void load(Uri uri, ImageView view, int size) {
        view.setImageResource(R.color.gray);
    }

    @Override
    public void loadSized(Uri uri, ImageView view, int width, int height) {
        // The color is resolved through the view's context because ColorDrawable takes a color
        // value, not a resource id.
        app.image.ImageLoader loader = requestBuilder.loadDrawable(new ColorDrawable(ContextCompat.getColor(view.getContext(), R.color.gray))).error(R.drawable.ic_missing_thumbnail_picture);
        imageLoader.loadBadge(view, loader, width, height);
    }
}
