package app.eventbus;

import app.fileevents.FileEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Composite listener that forwards each event to its members in insertion order.
 */
public class ListenerList implements EventListener {

    private final List<EventListener> listeners;

    public ListenerList() {
        listeners = new ArrayList<>();
    }

    @Override
    public void onEvent(FileEvent value) {
        /*
            Don't broadcast the event directly, first copy listeners in temp ArrayList.
            Otherwise a listener that removes itself from 'listeners' during dispatch
            would cause a *ConcurrentModificationException*.
         */
        List<EventListener> tmpListeners = new ArrayList<>(listeners);
        for (EventListener listener : tmpListeners) {
            listener.onEvent(value);
        }
    }

    public void addListener(EventListener listener) {
        // Duplicates are ignored, so a listener gets each event once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(EventListener listener) {
        // Removing an absent listener does nothing.
        listeners.remove(listener);
    }

}
