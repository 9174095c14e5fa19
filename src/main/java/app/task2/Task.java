/*
 * Minimal task contract: listeners can be added, and the task can be started or cancelled.
 */
package app.task2;

public interface Task {
    void addListener(TaskListener taskListener);

    void start();

    void cancel();
}
