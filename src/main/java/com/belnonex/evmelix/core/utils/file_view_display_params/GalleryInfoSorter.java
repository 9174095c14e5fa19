/*
 * Builds comparators for FileInfo lists from a SortType. Each ordering starts a
 * CompositeComparator with GalleryInfoFileFolderComparator, so directories come first. Next comes
 * the key the sort type asks for, and date, size and type add a name comparator as a third entry.
 * Descending sorts wrap the key comparator in Collections.reverseOrder. The date and size
 * descending cases also reverse the name comparator, so everything flips except folders-first.
 */
package com.belnonex.evmelix.core.utils.file_view_display_params;

import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.utils.file_view_display_params.comparators.CompositeComparator;
import com.belnonex.evmelix.core.utils.file_view_display_params.comparators.gallery_info.GalleryInfoDateComparator;
import com.belnonex.evmelix.core.utils.file_view_display_params.comparators.gallery_info.GalleryInfoFileCategoryComparator;
import com.belnonex.evmelix.core.utils.file_view_display_params.comparators.gallery_info.GalleryInfoFileFolderComparator;
import com.belnonex.evmelix.core.utils.file_view_display_params.comparators.gallery_info.GalleryInfoNameComparator;
import com.belnonex.evmelix.core.utils.file_view_display_params.comparators.gallery_info.GalleryInfoSizeComparator;
import com.belnonex.evmelix.core.utils.file_view_display_params.comparators.gallery_info.GalleryInfoTypeComparator;

import java.util.Collections;
import java.util.Comparator;

public class GalleryInfoSorter<T extends FileInfo> extends Sorter<T> {
    @Override
    public Comparator<T> getComparator(SortType sortType) {
        switch (sortType) {
            case NAME_ASC:
                // The key comparator already orders by name, so no third comparator is added.
                return createGalleryInfoCompositeComparatorWithFoldersPriority(new GalleryInfoNameComparator<T>());
            case NAME_DESC:
                // Only the name comparison is reversed; a folder still precedes a file, so under
                // NAME_DESC folder "a" comes before file "z".
                return createGalleryInfoCompositeComparatorWithFoldersPriority(Collections.reverseOrder(new GalleryInfoNameComparator()));
            case DATE_ASC:
                return createGalleryInfoCompositeComparatorWithFoldersPriorityAndNameSorting(new GalleryInfoDateComparator<T>());
            case DATE_DESC:
                return createGalleryInfoCompositeComparatorWithFoldersPriorityAndReversedNameSorting(Collections.reverseOrder(new GalleryInfoDateComparator()));
            case SIZE_ASC:
                return createGalleryInfoCompositeComparatorWithFoldersPriorityAndNameSorting(new GalleryInfoSizeComparator<T>());
            case SIZE_DESC:
                return createGalleryInfoCompositeComparatorWithFoldersPriorityAndReversedNameSorting(Collections.reverseOrder(new GalleryInfoSizeComparator()));
            case TYPE:
                // Passes a nested composite of category, then extension, as the single key
                // comparator, followed by ascending name.
                return createGalleryInfoCompositeComparatorWithFoldersPriorityAndNameSorting(getCompositeComparator(new GalleryInfoFileCategoryComparator<T>(),
                        new GalleryInfoTypeComparator<T>()));
            default:
                // Reached only by a SortType constant not handled above; a null sortType fails at
                // the switch itself with NullPointerException.
                throw new RuntimeException(GalleryInfoSorter.class.getSimpleName() + " for " + sortType.toString() + " isn't implemented");
        }
    }

    private CompositeComparator<T> createGalleryInfoCompositeComparatorWithFoldersPriority(Comparator<T> comparator) {
        return getCompositeComparator(new GalleryInfoFileFolderComparator<T>(), comparator);
    }

    private CompositeComparator<T> createGalleryInfoCompositeComparatorWithFoldersPriorityAndNameSorting(Comparator<T> comparator) {
        return getCompositeComparator(new GalleryInfoFileFolderComparator<T>(), comparator, new GalleryInfoNameComparator<T>());
    }

    private CompositeComparator<T> createGalleryInfoCompositeComparatorWithFoldersPriorityAndReversedNameSorting(Comparator<T> comparator) {
        return getCompositeComparator(new GalleryInfoFileFolderComparator<T>(), comparator, Collections.reverseOrder(new GalleryInfoNameComparator()));
    }

    /**
     * The annotation is allowed because the method is final, and it suppresses the generic-array
     * warning at each call above.
     */
    @SafeVarargs
    private final CompositeComparator<T> getCompositeComparator(Comparator<T>... comparators) {
        return new CompositeComparator<>(comparators);
    }
}
