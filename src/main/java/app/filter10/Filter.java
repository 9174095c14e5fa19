/*
 * A predicate over any object that answers whether an item passes.
 */
package app.filter10;

public interface Filter {
    boolean accepts(Object item);

}
