/*
 * Pairs start and stop hooks that bracket an object's active period.
 */
package app.lifecycle3;

public interface LifecycleCallbacks {
    void start();

    void stop();
}
