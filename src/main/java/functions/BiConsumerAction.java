/*
 * Callback that takes two Object arguments and returns nothing.
 */
package functions;

public interface BiConsumerAction {
    void accept(Object first, Object second);
}
