/*
 * Callbacks delivering a Bitmap when it is chosen or when its page changes.
 */
package app.dialog.callbacks;

import android.graphics.Bitmap;

public interface BitmapListener {

    void onBitmapSelected(Bitmap bitmap);

    void onBitmapPageChanged(Bitmap bitmap, int preferred);

}
