/*
 * Stateless TaskListener that ignores every callback. The private constructor leaves INSTANCE as
 * the only instance, for places that need a listener where nothing should react.
 */
package app.tasks;

import app.task2.Task;
import app.task2.TaskListener;

public class NoOpTaskListener implements TaskListener {
    public static final NoOpTaskListener INSTANCE = new NoOpTaskListener();

    private NoOpTaskListener() { }

    @Override
    public void onTaskStart(final Task task) { }

    @Override
    public void onTaskFailed(final Task task, final String errorMessage, final Throwable throwable) { }

    @Override
    public void onTaskMessage(final Task task, final String message) { }

    @Override
    public void onTaskDone(final Task task) { }
}
