/*
 * Orders FileInfo entries by content length, smallest first.
 */
package com.belnonex.evmelix.core.utils.file_view_display_params.comparators.gallery_info;

import com.belnonex.evmelix.core.api.dal.FileInfo;

import java.util.Comparator;

public class GalleryInfoSizeComparator<T extends FileInfo> implements Comparator<T> {
    @Override
    public int compare(T entity1, T entity2) {
        // Returns only -1, 0 or 1, and equal lengths give 0.
        if (entity1.getContentLength() > entity2.getContentLength()) {
            return 1;
        } else if (entity1.getContentLength() < entity2.getContentLength()) {
            return -1;
        } else {
            return 0;
        }
    }
}
