/*
 * ImageViewTarget that wraps each non-null drawable in an OverlayIconDrawable when its
 * transformation is a SizedOverlay. In every other case it shows the drawable as is, like its
 * parent.
 */
package app.image2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.image.OverlaySize;

public class TransformingImageTarget extends ImageViewTarget {
    private final OverlaySize transformation;

    public TransformingImageTarget(@NonNull ImageView imageView, OverlaySize transformation) {
        this(imageView, transformation, LoadedFrom.REMOTE);
    }

    public TransformingImageTarget(@NonNull ImageView imageView, OverlaySize transformation, LoadedFrom loadedFrom) {
        super(imageView, loadedFrom);
        this.transformation = transformation;
    }

    @Override
    public void setResource(Object resource) {
        setDrawable((Drawable) resource);
    }

    @Override
    public void setDrawable(Drawable thumbnail) {
        if (thumbnail != null) {
            Context context = imageView.getContext();
            // Any other OverlaySize, including null, fails this instanceof check, so the thumbnail
            // is shown unwrapped.
            if (transformation instanceof OverlaySize.SizedOverlay) {
                imageView.setImageDrawable(new OverlayIconDrawable(context, thumbnail, (OverlaySize.SizedOverlay) transformation));
            } else {
                imageView.setImageDrawable(thumbnail);
            }
        } else {
            // A null drawable clears the ImageView without any wrapping.
            imageView.setImageDrawable(thumbnail);
        }
    }
}
