/*
 * Orders FileInfo entries by file extension, ignoring case, with entries that have an extension
 * ahead of those without.
 */
package com.belnonex.evmelix.core.utils.file_view_display_params.comparators.gallery_info;

import com.belnonex.evmelix.core.api.dal.FileInfo;

import java.util.Comparator;

public class GalleryInfoTypeComparator<T extends FileInfo> implements Comparator<T> {

    private static final char EXTENSION_SEPARATOR = '.';

    @Override
    public int compare(T lhs, T rhs) {
        String lhsExtension = getExtension(lhs);
        String rhsExtension = getExtension(rhs);

        // A non-empty extension sorts first, so "a.txt" comes before "README".
        if (!lhsExtension.isEmpty() && rhsExtension.isEmpty()) {
            return -1;
        }
        if (lhsExtension.isEmpty() && !rhsExtension.isEmpty()) {
            return 1;
        }
        // Two empty extensions give 0, and case is ignored, so "PNG" and "png" compare equal.
        return lhsExtension.compareToIgnoreCase(rhsExtension);
    }

    private String getExtension(T file) {
        String name = getName(file);
        // Only the last dot counts, so "x.tar.gz" yields "gz"; ".profile" yields "profile", and a
        // name ending in a dot yields "", the same as a name with no dot.
        int position = name.lastIndexOf(EXTENSION_SEPARATOR);
        if (position >= 0) {
            return name.substring(position + 1);
        }
        return "";
    }

    private String getName(T file) {
        return file.getDecodedName();
    }
}
