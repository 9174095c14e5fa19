/*
 * Puts favorite file records before non-favorites; two favorites, or two non-favorites, compare
 * equal.
 */
package app.util.comparators;

import app.model.FileInfo2;

import java.util.Comparator;

public class FavoriteFirstComparator implements Comparator<FileInfo2> {
    public int compare(FileInfo2 fileInfo2, FileInfo2 fileInfo22) {
        boolean E = fileInfo2.isFavorite();
        if (E && !fileInfo22.isFavorite()) {
            return -1;
        }
        // Reached unless only the first is a favorite: it is equal if both are favorites or
        // neither is.
        if (E || !fileInfo22.isFavorite()) {
            return 0;
        }
        return 1;
    }
}
