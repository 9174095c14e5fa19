/*
 * Converts a bitmap to a single-line JPEG data URI in Base64, and redraws a bitmap through a
 * Matrix so that its pixels match the EXIF orientation tag.
 */
package com.belnonex.evmelix.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.Base64;

import androidx.exifinterface.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class BitmapUtils {

    /**
     * quality goes straight to Bitmap.compress, which takes 0 to 100; an IOException from the
     * stream leaves the empty string as the result.
     */
    public static String getBase64StringFromBitmap(Bitmap bitmap, int quality) {
        final String BASE64_BITMAP_HEADER = "data:image/jpeg;base64,";
        String base64String = "";
        try {
            try (ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream()) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
                // Base64.DEFAULT breaks lines every 76 characters, and removing the newlines keeps
                // the data URI on one line.
                base64String = BASE64_BITMAP_HEADER + Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
                base64String = base64String.replaceAll("\n", "");
            }
        } catch (IOException ignored) {}
        return base64String;
    }

    /**
     * Turns and mirrors the bitmap as the EXIF orientation tag says; without a tag, or with the
     * normal orientation, the bitmap is returned as it is.
     */
    public Bitmap transformBitmapAccordingToExifOrientation(Bitmap bitmap, ExifInterface exif) {
        // The mirror cases combine a rotation with postScale(-1, 1), a horizontal flip applied
        // after the turn. FLIP_VERTICAL, for instance, is a half turn followed by that flip, which
        // equals flipping top to bottom.
        Matrix matrix = new Matrix();
        switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                matrix.setScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                matrix.setRotate(180);
                break;
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                matrix.setRotate(180);
                matrix.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_TRANSPOSE:
                matrix.setRotate(90);
                matrix.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_ROTATE_90:
                matrix.setRotate(90);
                break;
            case ExifInterface.ORIENTATION_TRANSVERSE:
                matrix.setRotate(-90);
                matrix.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                matrix.setRotate(-90);
                break;
            default:
                return bitmap;
        }
        // The matrix is applied to the whole bitmap with filtering on. The 90 and 270 degree cases
        // swap the sides, so a 100x50 input yields a 50x100 bitmap.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

}
