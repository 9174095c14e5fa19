/*
 * Callback that receives a single int value through accept.
 */
package app.factory3;

public interface IntCallback {
    void accept(int value);
}
