/*
 * Orders file records by ascending count; equal counts tie, leaving order to any comparator
 * chained after it.
 */
package app.util.comparators;

import app.model.FileInfo2;

import java.util.Comparator;

public class CountComparator implements Comparator<FileInfo2> {
    public int compare(FileInfo2 fileInfo2, FileInfo2 fileInfo22) {
        if (fileInfo2.getCount() > fileInfo22.getCount()) {
            return 1;
        }
        return fileInfo2.getCount() < fileInfo22.getCount() ? -1 : 0;
    }
}
