/*
 * Orders FileInfo entries by creation time, with the smaller value first.
 */
package com.belnonex.evmelix.core.utils.file_view_display_params.comparators.gallery_info;

import com.belnonex.evmelix.core.api.dal.FileInfo;

import java.util.Comparator;

public class GalleryInfoDateComparator<T extends FileInfo> implements Comparator<T> {
    @Override
    public int compare(T entity1, T entity2) {
        // Long.compare avoids the overflow that subtracting two large longs could cause.
        return Long.compare(entity1.getCreationTime(), entity2.getCreationTime());
    }
}
