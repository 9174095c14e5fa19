/*
 * Contract with two state queries, paused and running, and a start command.
 */
package app.sync3;

public interface SyncController {
    boolean isPaused();

    boolean isRunning();

    void start();
}
