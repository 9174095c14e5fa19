/*
 * Singleton Filter that accepts every item. accepts first casts its argument to FileInfo2, so an
 * argument of another type throws ClassCastException instead of returning true.
 */
package app.filter;

import app.model.FileInfo2;

public class AlwaysFilter implements Filter {
    private static final AlwaysFilter INSTANCE = new AlwaysFilter();

    private AlwaysFilter() {
    }

    public static AlwaysFilter getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean accepts(Object fileInfo) {
        return acceptsItem((FileInfo2) fileInfo);
    }

    public boolean acceptsItem(FileInfo2 file) {
        return true;
    }
}
