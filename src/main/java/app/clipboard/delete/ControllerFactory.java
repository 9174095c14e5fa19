package app.clipboard.delete;

import androidx.lifecycle.B_2;

import app.task2.ListTask;

public interface ControllerFactory {
    /**
     * Creates the observer tying a ListTask to a lifecycle owner and the delete listener.
     */
    DeleteWorkObserver createController(ListTask task, B_2 owner, DeleteCommandListener listener);
}
