/*
 * Exposes a single SortKeyEncoder to callers that need string ordering.
 */
package app.ordering;

public interface SortKeyProvider {
    SortKeyEncoder getEncoder();
}
