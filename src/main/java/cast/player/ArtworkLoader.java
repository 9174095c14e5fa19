/*
 * Contract for turning a URL into a Bitmap with the help of an Android context.
 */
package cast.player;

import android.content.Context;
import android.graphics.Bitmap;

public interface ArtworkLoader {
    Bitmap load(String url, Context context);
}
