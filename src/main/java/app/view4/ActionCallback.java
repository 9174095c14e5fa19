/*
 * Callback with one method, onAction, which takes no arguments.
 */
package app.view4;

public interface ActionCallback {
    void onAction();
}
