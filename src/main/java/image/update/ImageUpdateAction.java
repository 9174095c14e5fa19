/*
 * Loads an image into an ImageView according to an UpdateMode, taking the loader from the pair's
 * first element and the Uri from its second. The w360 flag chooses between a sized load that also
 * sets an error image and a plain load with only a placeholder.
 */
package image.update;

import android.net.Uri;
import android.widget.ImageView;

import app.documentfile.DocumentFileContract;
import app.media3.ImageLoader;
import app.media3.MediaInfoSource;
import androidx.core.util.Pair;

public class ImageUpdateAction {
    private final UpdateMode updateMode;
    private final int placeholderResId;
    private final int errorResId;

    public ImageUpdateAction(UpdateMode updateMode, int placeholderResId, int errorResId) {
        this.updateMode = updateMode;
        this.placeholderResId = placeholderResId;
        this.errorResId = errorResId;
    }

    /**
     * data.first must be a MediaInfoSource and data.second a DocumentFileContract, or the casts throw.
     */
    public void apply(Pair data, ImageView imageView, boolean w360) {
        // Both casts run before the mode is checked, so even UPDATE_NONE requires correctly typed
        // pair elements.
        ImageLoader loader = ((MediaInfoSource) data.first).getImageLoader();
        Uri uri = ((DocumentFileContract) data.second).getUri();
        // The mode's own reload flags are not read; the switch alone decides. UPDATE_ALL loads
        // either way, UPDATE_COUNTER loads only when w360 is true, and UPDATE_NONE never loads.
        switch (this.updateMode) {
            case UPDATE_ALL:
                if (w360) {
                    loader.loadSized(uri, imageView, this.placeholderResId, this.errorResId);
                    break;
                } else {
                    loader.load(uri, imageView, this.placeholderResId);
                    break;
                }
            case UPDATE_COUNTER:
                if (w360) {
                    loader.loadSized(uri, imageView, this.placeholderResId, this.errorResId);
                    break;
                }
                break;
            case UPDATE_NONE:
                break;
        }
    }
}
