package com.belnonex.evmelix.utils;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Turns a bitmap into a JPEG data URI string.
 */
public class BitmapUtils {

    /**
     * Returns "" if an IOException occurs. Newlines are removed because Base64.DEFAULT wraps its
     * output into lines, and a data URI has to be a single line.
     */
    public static String getBase64StringFromBitmap(Bitmap bitmap, int quality) {
        final String BASE64_BITMAP_HEADER = "data:image/jpeg;base64,";
        String base64String = "";
        try {
            try (ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream()) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
                base64String = BASE64_BITMAP_HEADER + Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
                base64String = base64String.replaceAll("\n", "");
            }
        } catch (IOException ignored) {}
        return base64String;
    }

}
