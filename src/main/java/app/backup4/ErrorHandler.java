/*
 * Declares the two callbacks a backup run reports to: a failure with its cause, or a success.
 */
package app.backup4;

public interface ErrorHandler {
    void onError(Throwable t);
    void onSuccess();
}
