/*
 * Puts directories ahead of non-directories. Two directories, or two non-directories, compare as
 * 0, so this comparator never orders entries of the same kind.
 */
package com.belnonex.evmelix.core.utils.file_view_display_params.comparators.gallery_info;

import com.belnonex.evmelix.core.api.dal.FileInfo;

import java.util.Comparator;

public class GalleryInfoFileFolderComparator<T extends FileInfo> implements Comparator<T> {

    @Override
    public int compare(T lhs, T rhs) {
        if (lhs.isDirectory() && !rhs.isDirectory()) {
            return -1;
        }
        if (!lhs.isDirectory() && rhs.isDirectory()) {
            return 1;
        }
        return 0;
    }
}
