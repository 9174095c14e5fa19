/*
 * Callback receiving two untyped values in a single call.
 */
package app.util2;

public interface BiConsumerCallback {
    void accept(Object first, Object second);
}
