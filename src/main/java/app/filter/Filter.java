/*
 * Single-method predicate that decides whether an untyped item is accepted.
 */
package app.filter;

public interface Filter {
    boolean accepts(Object item);
}
