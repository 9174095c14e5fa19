/*
 * One-argument test on an Object that returns a boolean.
 */
package functions;

public interface Predicate {
    boolean test(Object value);
}
