/*
 * Loads an image URI into an ImageView, with one or two extra int arguments.
 */
package app.media3;

import android.net.Uri;
import android.widget.ImageView;

public interface ImageLoader {
    void load(Uri uri, ImageView imageView, int i);

    void loadSized(Uri uri, ImageView imageView, int i, int i2);
}
