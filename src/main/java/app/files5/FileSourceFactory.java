/*
 * Factory contract that turns a sort type, a path and a read-only flag into a QueryBuilder.
 */
package app.files5;

import app.favorites4.QueryBuilder;
import app.sort.SortType;

public interface FileSourceFactory {
    QueryBuilder create(SortType sortType, String path, boolean isReadOnly);
}
