/*
 * Receives an image loader's output and shows it with the count badge applied. Drawables become a
 * bitmap of the requested size, are badged through the ARGB_4444 path and are rewrapped with the
 * view's resources. Raw bitmaps are badged through the RGB_565 path, and setResource places a
 * bitmap into the ImageView. Placeholders are ignored.
 */
package imagebadge;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.image2.RemoteImageTarget;

public class BadgeTarget implements RemoteImageTarget {
    private final ImageView imageView;
    private final BadgeRenderer renderer;
    private final DrawableBitmapConverter drawableConverter;
    private final int size;
    private final int count;

    public BadgeTarget(ImageView imageView, BadgeRenderer renderer, DrawableBitmapConverter drawableConverter, int size, int count) {
        this.imageView = imageView;
        this.renderer = renderer;
        this.drawableConverter = drawableConverter;
        this.size = size;
        this.count = count;
    }

    @Override
    public void setPlaceholder(Drawable placeholder) {
    }

    @Override
    public Drawable transform(Drawable drawable) {
        // A BitmapDrawable yields its own bitmap at its own dimensions, so size applies only to
        // other drawables.
        Bitmap bitmap = drawableConverter.toBitmap(drawable, size);
        Bitmap badgeBitmap = renderer.drawBadgeQuality(bitmap, count, true);
        // Passing the view's Resources lets the BitmapDrawable take the display density.
        return new BitmapDrawable(imageView.getResources(), badgeBitmap);
    }

    @Override
    public Object transformObject(Object bitmap) {
        // The cast is unchecked: the loader must pass a Bitmap here, or a ClassCastException
        // follows.
        return renderBadge((Bitmap) bitmap);
    }

    @Override
    public ImageView getImageView() {
        return imageView;
    }

    @Override
    public void setResource(Object resource) {
        // Expects a Bitmap, with the same unchecked cast as transformObject.
        showBitmap((Bitmap) resource);
    }

    public Bitmap renderBadge(Bitmap bitmap) {
        return renderer.drawBadge(bitmap, count);
    }

    public void showBitmap(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }
}
