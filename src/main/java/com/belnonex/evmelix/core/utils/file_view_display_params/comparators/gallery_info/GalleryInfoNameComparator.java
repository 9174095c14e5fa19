/*
 * Orders FileInfo entries by decoded name with an ICU collator for German, after lowercasing each
 * name in the default locale.
 */
package com.belnonex.evmelix.core.utils.file_view_display_params.comparators.gallery_info;

import com.ibm.icu.text.Collator;
import com.belnonex.evmelix.core.api.dal.FileInfo;

import java.util.Comparator;
import java.util.Locale;

public class GalleryInfoNameComparator<T extends FileInfo> implements Comparator<T> {

    private final Collator collator;

    public GalleryInfoNameComparator() {
        // Each comparator instance gets its own collator, so GalleryInfoSorter creates a new one
        // on each getComparator call.
        this.collator = Collator.getInstance(Locale.GERMAN);
    }

    @Override
    public int compare(T lhs, T rhs) {
        return collator.compare(getName(lhs), getName(rhs));
    }

    private String getName(T lhs) {
        return lhs.getDecodedName().toLowerCase(Locale.getDefault());
    }
}
