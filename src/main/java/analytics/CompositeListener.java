/*
 * Fans out each SelectionCallback event to a list of registered callbacks, forwarding reset,
 * update, select and setEnabled to each one in the order they were added. Every public method,
 * including addListener, wraps its work in a task handed to the SafeTaskRunner given at
 * construction, so reads and changes of the list happen only inside tasks that runner executes.
 */
package analytics;

import androidx.annotation.NonNull;

import task.runner.SafeTaskRunner;

import ui.callback.SelectionCallback;

import java.util.ArrayList;
import java.util.List;

public class CompositeListener implements SelectionCallback {

    /**
     * Holds each callback at most once, because addListenerInternal checks contains (equals-based)
     * before adding; nothing here ever removes an entry.
     */
    private final List<SelectionCallback> listeners = new ArrayList<>();

    private final SafeTaskRunner dispatcher;

    public CompositeListener(@NonNull SafeTaskRunner dispatcher) {
        this.dispatcher = dispatcher;
    }

    //Add a listener object, skips internally if it's already added.
    private void addListenerInternal(@NonNull final SelectionCallback listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    private void applyEnabled(final boolean enabled) {
        for (SelectionCallback callback : listeners) {
            callback.setEnabled(enabled);
        }
    }

    private void dispatchPair(final Object o, final Object o2) {
        for (SelectionCallback callback : listeners) {
            callback.update(o, o2);
        }
    }

    private void dispatchSingle(final Object o) {
        for (SelectionCallback callback : listeners) {
            callback.select(o);
        }
    }

    private void dispatchComplete() {
        for (SelectionCallback callback : listeners) {
            callback.reset();
        }
    }

    @Override
    public void reset() {
        dispatcher.run(this::dispatchComplete);
    }


    @Override
    public void update(final Object o, final Object o2) {
        dispatcher.run(() -> dispatchPair(o, o2));
    }

    @Override
    public void select(final Object o) {
        dispatcher.run(() -> dispatchSingle(o));
    }

    public void addListener(final SelectionCallback callback){
        // Registration is handed to the runner like the events, instead of being applied directly
        // on the calling thread.
        dispatcher.run(()-> addListenerInternal(callback));
    }

    @Override
    public void setEnabled(final boolean enabled) {
        dispatcher.run(() -> applyEnabled(enabled));
    }
}
