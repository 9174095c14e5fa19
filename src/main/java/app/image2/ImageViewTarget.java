/*
 * Basic image target that shows a loaded Drawable in an ImageView and records whether the image
 * came from a remote or local source, defaulting to remote. Both transform hooks pass values
 * through unchanged. Subclasses change what is displayed by overriding setDrawable or
 * getTransformed.
 */
package app.image2;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ImageViewTarget implements SourcedImageTarget {
    @NonNull
    protected final ImageView imageView;
    private final LoadedFrom loadedFrom;


    public ImageViewTarget(@NonNull ImageView imageView) {
        this(imageView, LoadedFrom.REMOTE);
    }

    public ImageViewTarget(@NonNull ImageView imageView, LoadedFrom loadedFrom) {
        this.imageView = imageView;
        this.loadedFrom = loadedFrom;
    }

    @Override
    public void setResource(Object resource) {
        // The result must be a Drawable, or this throws ClassCastException.
        setDrawable((Drawable) resource);
    }

    @Override
    public void setPlaceholder(Drawable placeholder) {
    }

    @Override
    @Nullable
    public Drawable transform(@Nullable Drawable drawable) {
        return drawable;
    }

    @Override
    @Nullable
    public Object transformObject(@Nullable Object o) {
        // Goes through getTransformed, so a subclass override of that method also applies to
        // untyped results.
        return getTransformed((Drawable) o);
    }

    @Override
    public ImageView getImageView() {
        return imageView;
    }

    @Override
    public LoadedFrom getLoadedFrom() {
        return loadedFrom;
    }

    @Nullable
    public Drawable getTransformed(@Nullable Drawable drawable) {
        return drawable;
    }

    public void setDrawable(Drawable thumbnail) {
        imageView.setImageDrawable(thumbnail);
    }
}
