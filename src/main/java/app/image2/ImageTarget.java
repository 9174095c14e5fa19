/*
 * Destination for a loaded image: exposes its ImageView, takes the result or a placeholder, and
 * offers transform hooks.
 */
package app.image2;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public interface ImageTarget {
    ImageView getImageView();

    void setResource(Object resource);

    void setPlaceholder(Drawable drawable);

    Drawable transform(Drawable drawable);

    Object transformObject(Object object);
}
