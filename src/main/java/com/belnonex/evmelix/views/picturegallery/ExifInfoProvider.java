/*
 * Source of a file's icon, display name and asynchronously loaded EXIF metadata.
 */
package com.belnonex.evmelix.views.picturegallery;

public interface ExifInfoProvider {
    int getFileTypeIcon();

    String getFileName();

    void getExifInfo(ExifInfoCallback exifInfoCallback);
}
