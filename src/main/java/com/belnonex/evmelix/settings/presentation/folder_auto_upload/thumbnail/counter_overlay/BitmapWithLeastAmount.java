/*
 * Draws a "+N" label over a copy of a bitmap. The copy is first darkened with a semi-transparent
 * black fill, then the text is sized from the height and shrunk to fit the width. Drawing happens
 * only on the mutable copy.
 */
package com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail.counter_overlay;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

class BitmapWithLeastAmount {

    private static final int UNSIGNED_BYTE_MAX_VALUE = 0xff;
    private static final float TRANSPARENCY_PERCENT = 0.3f;
    private static final float TEXT_SIZE_PERCENT = 0.3f;

    Bitmap getBitmapWithLeastAmount(Bitmap baseBitmap, int leastAmount) {
        return getBitmapWithLeastAmount(baseBitmap, leastAmount, false);
    }

    Bitmap getBitmapWithLeastAmount(Bitmap baseBitmap, int leastAmount, boolean applyLowerQuality) {

        Bitmap bitmapWithLeastAmount;
        if (applyLowerQuality) {
            // ARGB_4444 keeps an alpha channel at lower quality, while RGB_565 has no alpha.
            bitmapWithLeastAmount = baseBitmap.copy(Bitmap.Config.ARGB_4444, true);
        } else {
            bitmapWithLeastAmount = baseBitmap.copy(Bitmap.Config.RGB_565, true);
        }
        Canvas canvas = new Canvas(bitmapWithLeastAmount);
        canvas.setBitmap(bitmapWithLeastAmount);

        String leastAmountString = "+" + leastAmount;
        // Alpha is (1 - 0.3) * 255 = 178.5, truncated to 178, so the black fill is about 70%
        // opaque.
        canvas.drawARGB((int) ((1 - TRANSPARENCY_PERCENT) * UNSIGNED_BYTE_MAX_VALUE), 0x00, 0x00, 0x00);

        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setFakeBoldText(true);

        // Text starts at 30% of the height, e.g. 60 px for a 200 px bitmap.
        float requiredMaxTextSize = canvas.getHeight() * TEXT_SIZE_PERCENT;
        paint.setTextSize(requiredMaxTextSize);

        //measure the text and adjust text size to fit the bitmap size
        float widthAppropriateTextSize = requiredMaxTextSize * (canvas.getWidth() - 40)
                / paint.measureText(leastAmountString);
        // This keeps the text within the width minus 40 px: if "+12" measures 150 px at size 60 on
        // a 200 px wide bitmap, 60 * 160 / 150 = 64, so min keeps 60.
        requiredMaxTextSize = Math.min(requiredMaxTextSize, widthAppropriateTextSize);
        paint.setTextSize(requiredMaxTextSize);

        // x is height / 2, which under CENTER alignment is the horizontal middle for square
        // bitmaps; the baseline is height minus (int)(height / 2.5), e.g. 200 - 80 = 120.
        canvas.drawText(leastAmountString, canvas.getHeight() / 2f,
                canvas.getHeight() - (int) (canvas.getHeight() / 2.5f), paint);

        return bitmapWithLeastAmount;
    }
}
