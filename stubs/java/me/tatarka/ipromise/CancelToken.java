/*
 * Stand-in for the me.tatarka.ipromise library, which no package registry serves. It keeps the
 * names and behaviour that the backup SDK (de.belnonex.backupsdk) uses, and nothing more.
 */
package me.tatarka.ipromise;

import java.util.ArrayList;
import java.util.List;

/** Cancels the work behind one or more promises; listeners hear about it once. */
public class CancelToken {
    public interface Listener {
        void canceled();
    }

    private final List<Listener> listeners = new ArrayList<>();
    private boolean canceled;

    public void cancel() {
        List<Listener> toCall;
        synchronized (this) {
            if (canceled) {
                return;
            }
            canceled = true;
            toCall = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Listener listener : toCall) {
            listener.canceled();
        }
    }

    public synchronized boolean isCanceled() {
        return canceled;
    }

    /** A listener added after the cancel is called at once. */
    public void listen(Listener listener) {
        synchronized (this) {
            if (!canceled) {
                listeners.add(listener);
                return;
            }
        }
        listener.canceled();
    }
}
