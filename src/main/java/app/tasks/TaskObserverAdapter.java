/*
 * Base ActionListener whose five callbacks do nothing, so a subclass overrides only the events it
 * needs.
 */
package app.tasks;

import app.task2.ActionListener;
import app.task2.Task;

public abstract class TaskObserverAdapter implements ActionListener {

    @Override
    public void onStatus(final String message, final boolean enableUndo) { }

    @Override
    public void onAttach(final Task task) { }

    @Override
    public void onStart() { }

    @Override
    public void onFinish() { }

    @Override
    public void onError(final String errorMessage) { }
}
