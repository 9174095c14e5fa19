/*
 * Callback with a single no-argument notification that something has finished.
 */
package app.listener;

public interface Finishable {
    void onFinished();
}
