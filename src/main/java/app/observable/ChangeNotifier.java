/*
 * Keeps a list of listeners and, when notifyListeners runs, calls onChanged on each in the order
 * added; a listener added twice is called twice. All three methods synchronize on the notifier, so
 * adding, clearing and notifying from different threads do not interleave.
 */
package app.observable;

import java.util.ArrayList;
import java.util.List;

public abstract class ChangeNotifier {
    private List<Listener> listeners = new ArrayList<>();

    public synchronized void addListener(Listener listener) {
        listeners.add(listener);
    }

    public synchronized void clearListeners() {
        listeners.clear();
    }

    public synchronized void notifyListeners() {
        for (Listener listener : listeners) {
            listener.onChanged();
        }
    }

    public interface Listener {
        void onChanged();
    }
}
