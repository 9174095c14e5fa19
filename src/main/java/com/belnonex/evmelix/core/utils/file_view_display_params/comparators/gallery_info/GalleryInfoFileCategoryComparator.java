package com.belnonex.evmelix.core.utils.file_view_display_params.comparators.gallery_info;

import android.webkit.MimeTypeMap;

import com.belnonex.evmelix.core.api.dal.FileInfo;

import java.util.Comparator;
import java.util.Locale;

/**
 * Groups files by category, the top-level part of the MIME type their extension maps to (audio,
 * image, text, video, ...), in alphabetical order. Files of unknown type go last.
 */
public class GalleryInfoFileCategoryComparator<T extends FileInfo> implements Comparator<T> {

    private static final char EXTENSION_SEPARATOR = '.';

    @Override
    public int compare(T lhs, T rhs) {
        String lhsCategory = getCategory(lhs);
        String rhsCategory = getCategory(rhs);

        if (!lhsCategory.isEmpty() && rhsCategory.isEmpty()) {
            return -1;
        }
        if (lhsCategory.isEmpty() && !rhsCategory.isEmpty()) {
            return 1;
        }
        return lhsCategory.compareTo(rhsCategory);
    }

    private String getCategory(T file) {
        String name = file.getDecodedName();
        int position = name.lastIndexOf(EXTENSION_SEPARATOR);
        if (position < 0) {
            return "";
        }
        String mimeType = MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(name.substring(position + 1).toLowerCase(Locale.ROOT));
        if (mimeType == null) {
            return "";
        }
        int slash = mimeType.indexOf('/');
        return slash < 0 ? mimeType : mimeType.substring(0, slash);
    }
}
