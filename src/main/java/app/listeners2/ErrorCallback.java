/*
 * Reports either a failure, with its Throwable, or completion.
 */
package app.listeners2;

public interface ErrorCallback {
    void onError(Throwable error);

    void onDone();
}
