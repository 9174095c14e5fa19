/*
 * Contract for objects that produce a query; the implementations in this package return a
 * SupportSQLiteQuery.
 */
package app.favorites4;

public interface QueryBuilder {
    Object build();
}
