/*
 * Callback reporting whether a finished run, such as a backup, succeeded.
 */
package app.backup15;

public interface Completion {
    void onFinished(boolean success);
}
