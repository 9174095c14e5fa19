/*
 * Test over two Object arguments that returns a boolean.
 */
package functions;

public interface BiPredicateAction {
    boolean test(Object first, Object second);
}
