/*
 * Task lifecycle callbacks: start, failure with a message and a cause, messages, and completion.
 */
package app.task2;

public interface TaskListener {
    void onTaskStart(Task task);

    void onTaskFailed(Task task, String error, Throwable exception);

    void onTaskMessage(Task task, String message);

    void onTaskDone(Task task);
}
