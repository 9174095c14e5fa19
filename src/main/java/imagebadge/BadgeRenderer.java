/*
 * Builds a badge bitmap: a mutable copy of the source is dimmed with translucent black, then a
 * bold white "+N" label is drawn on it. The source bitmap itself is not drawn on.
 */
package imagebadge;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

class BadgeRenderer {
    BadgeRenderer() {
    }

    Bitmap drawBadge(Bitmap bitmap, int itemsCount) {
        // Takes the RGB_565 copy, which has no alpha channel; the lowQuality path copies to
        // ARGB_4444 instead.
        return drawBadgeQuality(bitmap, itemsCount, false);
    }

    // Darkens a copy of the bitmap and draws "+count" over it.
    Bitmap drawBadgeQuality(Bitmap bitmap, int itemsCount, boolean lowQuality) {
        Bitmap workingBitmap;
        if (lowQuality) {
            workingBitmap = bitmap.copy(Bitmap.Config.ARGB_4444, true);
        } else {
            workingBitmap = bitmap.copy(Bitmap.Config.RGB_565, true);
        }
        Canvas canvas = new Canvas(workingBitmap);
        canvas.setBitmap(workingBitmap);
        String text = "+" + itemsCount;
        // An alpha of 178 out of 255 lays black over the image at roughly 70% opacity.
        canvas.drawARGB(178, 0, 0, 0);
        Paint paint = new Paint();
        // The value -1 is 0xFFFFFFFF, opaque white.
        paint.setColor(-1);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setFakeBoldText(true);
        float baseTextSize = ((float) canvas.getHeight()) * 0.3f;
        paint.setTextSize(baseTextSize);
        // Shrink the text so it fits the width minus a margin.
        float fitTextSize = (((((float) canvas.getWidth()) - 40.0f) * baseTextSize) / paint.measureText(text));
        paint.setTextSize(Math.min(baseTextSize, fitTextSize));
        // The x position is height/2, so the label is centered horizontally only on a square
        // bitmap. The baseline is height minus height/2.5 truncated to int, e.g. 100 - 40 = 60.
        canvas.drawText(text, ((float) canvas.getHeight()) / 2.0f, (((float) canvas.getHeight()) - ((float) ((int) (((float) canvas.getHeight()) / 2.5f)))), paint);
        return workingBitmap;
    }
}
