/*
 * Starts an image load center-cropped to a size-by-size square and delivers it to a BadgeTarget
 * that overlays the count. Every load from this instance shares one renderer and one converter.
 */
package imagebadge;

import ui.image.ImageSize;

import ui.image.ImageSpecImpl;

import ui.image.ScaleType;

import app.image.ImageLoader;

import android.widget.ImageView;

public class BadgeLoader {
    private final BadgeRenderer renderer = new BadgeRenderer();
    private final DrawableBitmapConverter converter = new DrawableBitmapConverter();

    public void loadBadge(ImageView imageView, ImageLoader imageLoader, int size, int count) {
        imageLoader.transform(new ImageSpecImpl(ScaleType.CENTER_CROP, new ImageSize(size, size))).into(new BadgeTarget(imageView, renderer, converter, size, count));
    }
}
