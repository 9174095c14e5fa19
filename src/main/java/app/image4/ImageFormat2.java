/*
 * Pairs each image format with the Android Bitmap.CompressFormat used to encode it and the file
 * extension to write: JPEG goes with "jpg" and PNG with "png". Both values are fixed per constant
 * and are read through the two getters.
 */
package app.image4;

import android.graphics.Bitmap;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ImageFormat2 {
    JPEG(Bitmap.CompressFormat.JPEG, "jpg"),
    PNG(Bitmap.CompressFormat.PNG, "png");

    private static final EnumEntries<ImageFormat2> lookup = EnumEntriesKt.enumEntries(values());

    private final Bitmap.CompressFormat compressFormat;
    private final String extension;

    ImageFormat2(Bitmap.CompressFormat compressFormat, String extension) {
        this.compressFormat = compressFormat;
        this.extension = extension;
    }

    public final Bitmap.CompressFormat getCompressFormat() {
        return this.compressFormat;
    }

    public final String getExtension() {
        return this.extension;
    }
}
