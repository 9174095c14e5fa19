/*
 * Orders file records by ascending modified time; Long.compare avoids the overflow that
 * subtracting times could cause.
 */
package app.util.comparators;

import app.model.FileInfo2;

import java.util.Comparator;

public class ModifiedTimeComparator implements Comparator<FileInfo2> {
    public int compare(FileInfo2 fileInfo2, FileInfo2 fileInfo22) {
        return Long.compare(fileInfo2.getModifiedTime(), fileInfo22.getModifiedTime());
    }
}
