/*
 * Contract for making a DeleteWorkObserver from a task, LiveData and delete listener.
 */
package app.clipboard.delete;

import androidx.lifecycle.LiveData;

import app.task2.ListTask;

public interface ControllerFactory {
    DeleteWorkObserver createController(ListTask task, LiveData owner, DeleteCommandListener listener);
}
