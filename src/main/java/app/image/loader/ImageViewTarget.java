/*
 * Receives the result of an image load into an ImageView and wraps each non-null bitmap in an
 * OverlayIconDrawable that draws a play icon over it. The loader calls setResource with the
 * decoded Bitmap, and the transform methods return their input unchanged.
 */
package app.image.loader;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.image.OverlaySize;
import app.image2.OverlayIconDrawable;
import app.image2.RemoteImageTarget;
import com.belnonex.evmelix.R;

class ImageViewTarget implements RemoteImageTarget {

    private final ImageView view;
    /**
     * Edge length given by the caller; the play overlay is sized to half of it.
     */
    private final int size;

    public ImageViewTarget(ImageView view, int size) {
        this.view = view;
        this.size = size;
    }

    @Override
    public ImageView getImageView() {
        return view;
    }

    private void showBitmap(Bitmap bitmap) {
        BitmapDrawable image = new BitmapDrawable(view.getResources(), bitmap);
        // Integer division halves the size: 120 gives 60, and 121 also gives 60.
        OverlaySize.SizedOverlay overlay = new OverlaySize.SizedOverlay(R.drawable.ic_action_play, size / 2);
        OverlayIconDrawable overlayDrawable = new OverlayIconDrawable(view.getContext(), image, overlay);
        view.setImageDrawable(overlayDrawable);
    }

    public void setBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            showBitmap(bitmap);
        } else {
            // A null bitmap clears the view instead of drawing the overlay.
            view.setImageBitmap(null);
        }
    }

    @Override
    public void setResource(Object resource) {
        // The cast expects the loader to deliver a Bitmap; any other type throws
        // ClassCastException.
        setBitmap((Bitmap) resource);
    }

    @Override
    public void setPlaceholder(Drawable placeHolder) {
        // The passed placeholder is not used; the overlay is drawn over a BitmapDrawable built
        // from a null bitmap.
        showBitmap(null);
    }

    @Override
    public Drawable transform(final Drawable resource) {
        return resource;
    }

    @Override
    public Object transformObject(final Object resource) {
        return transform((Bitmap) resource);
    }

    public Bitmap transform(final Bitmap resource) {
        return resource;
    }
}
