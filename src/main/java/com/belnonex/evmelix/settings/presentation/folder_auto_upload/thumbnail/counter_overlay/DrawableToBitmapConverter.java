/*
 * Turns a drawable into a bitmap so the counter overlay can draw on it.
 */
package com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail.counter_overlay;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

class DrawableToBitmapConverter {

    Bitmap drawableToBitmap(Drawable errorDrawable, int imageSize) {
        // A BitmapDrawable that holds a bitmap is returned as is, without scaling to imageSize.
        if (errorDrawable instanceof BitmapDrawable && ((BitmapDrawable) errorDrawable).getBitmap() != null) {
            return ((BitmapDrawable) errorDrawable).getBitmap();
        }

        Bitmap bitmap = Bitmap.createBitmap(imageSize, imageSize, Bitmap.Config.ARGB_4444);
        // The drawable is painted only when it is non-null with a positive intrinsic size, so null
        // or a ColorDrawable (intrinsic size -1) leaves the square blank.
        if (errorDrawable != null && errorDrawable.getIntrinsicWidth() > 0 && errorDrawable.getIntrinsicHeight() > 0) {
            Canvas canvas = new Canvas(bitmap);
            canvas.drawARGB(0, 0, 0, 0);
            errorDrawable.setBounds(0, 0, imageSize, imageSize);
            errorDrawable.draw(canvas);
        }
        return bitmap;
    }
}
