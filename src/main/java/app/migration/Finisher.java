/*
 * Callback with a single onFinished() notice, no arguments or result.
 */
package app.migration;

public interface Finisher {
    void onFinished();
}
