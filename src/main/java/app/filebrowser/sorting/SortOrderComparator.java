/*
 * A FileSorter that reuses another FileSorter's comparator but applies it to the value each
 * FileItem's getItem() returns, rather than to the FileItems themselves.
 */
package app.filebrowser.sorting;

import app.model.FileItem;
import app.sort.SortOrder;
import app.sort.SortType;
import app.sorting.FileSorter;

import java.util.Comparator;

public class SortOrderComparator extends FileSorter {

    private final FileSorter delegate;

    public SortOrderComparator(FileSorter delegate) {
        this.delegate = delegate;
    }

    private static int compareItems(Comparator comparator, FileItem fi1, FileItem fi2) {
        return comparator.compare(fi1.getItem(), fi2.getItem());
    }

    @Override
    public Comparator<FileItem> comparator(SortType sortBy, SortOrder orderBy) {
        // The delegate's comparator is fetched once per call and captured by the returned lambda,
        // so later comparisons don't ask the delegate again.
        final Comparator comparator = delegate.comparator(sortBy, orderBy);
        return (leftItem, rightItem) -> SortOrderComparator.compareItems(comparator, leftItem, rightItem);
    }
}
