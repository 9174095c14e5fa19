/*
 * View that can show a placeholder and also display a Bitmap.
 */
package app.image.views;

import android.graphics.Bitmap;

public interface BitmapView extends PlaceholderView {
    void setImageBitmap(Bitmap bitmap);
}
