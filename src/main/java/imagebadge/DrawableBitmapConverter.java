/*
 * Gets a Bitmap from a Drawable. A BitmapDrawable's existing bitmap is reused; otherwise the
 * drawable is painted into a new transparent square bitmap of the requested size.
 */
package imagebadge;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

class DrawableBitmapConverter {
    DrawableBitmapConverter() {
    }

    Bitmap toBitmap(Drawable drawable, int bitmapSize) {
        if ((drawable instanceof BitmapDrawable) && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        Bitmap workingBitmap = Bitmap.createBitmap(bitmapSize, bitmapSize, Bitmap.Config.ARGB_4444);
        // A null drawable, or one reporting no intrinsic size (a ColorDrawable reports -1), is not
        // drawn, and the new bitmap is returned blank.
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            Canvas bmpCanvas = new Canvas(workingBitmap);
            bmpCanvas.drawARGB(0, 0, 0, 0);
            drawable.setBounds(0, 0, bitmapSize, bitmapSize);
            drawable.draw(bmpCanvas);
        }
        return workingBitmap;
    }
}
