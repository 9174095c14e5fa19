/*
 * Fans each TaskListener callback out to several listeners, in the order they were passed to the
 * constructor.
 */
package app.tasks;

import app.task2.Task;
import app.task2.TaskListener;

public class CompositeListener implements TaskListener {
    private final TaskListener[] listeners;

    /**
     * There is no null check: a null entry throws NullPointerException on the first callback, and
     * an exception from one listener stops the listeners after it.
     */
    public CompositeListener(final TaskListener... listeners) { this.listeners = listeners; }

    @Override
    public void onTaskStart(final Task task) {
        for (final TaskListener l : listeners) {
            l.onTaskStart(task);
        }
    }

    @Override
    public void onTaskFailed(final Task task, final String errorMessage, final Throwable t) {
        for (final TaskListener l : listeners) {
            l.onTaskFailed(task, errorMessage, t);
        }
    }

    @Override
    public void onTaskMessage(final Task task, final String message) {
        for (final TaskListener l : listeners) {
            l.onTaskMessage(task, message);
        }
    }

    @Override
    public void onTaskDone(final Task previousTask) {
        for (final TaskListener l : listeners) {
            l.onTaskDone(previousTask);
        }
    }
}
