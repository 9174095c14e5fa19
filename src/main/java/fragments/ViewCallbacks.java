/*
 * Callbacks for closing, exposing a LiveData, and reporting item additions and removals with a
 * success flag.
 */
package fragments;

import state.Result;

import androidx.lifecycle.LiveData;

public interface ViewCallbacks {
    void close();
    LiveData getLifecycle();
    void onItemAdded(Result result, boolean success);
    void onItemRemoved(Result result, boolean success);
}
