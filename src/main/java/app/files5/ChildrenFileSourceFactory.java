/*
 * Implements the file-source factory by returning a new ChildrenQuery built from the sort order,
 * path and flag, passed through unchanged.
 */
package app.files5;

import app.favorites4.ChildrenQuery;
import app.favorites4.QueryBuilder;
import app.sort.SortType;

public class ChildrenFileSourceFactory implements FileSourceFactory {
    @Override
    public QueryBuilder create(SortType sortOrder, String store, boolean b) {
        return new ChildrenQuery(sortOrder, store, b);
    }
}
