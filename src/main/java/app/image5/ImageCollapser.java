package app.image5;

import android.widget.ImageView;

/**
 * A picture for the cast controls that loads itself into an ImageView.
 */
public interface ImageCollapser {
    void loadInto(ImageView imageView);
}
