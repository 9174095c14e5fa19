/*
 * Builds a ParentPathFilterPredicate from a given parent path string.
 */
package app.factory4;

public interface HandleFactory {
    ParentPathFilterPredicate create(String parentPath);
}
