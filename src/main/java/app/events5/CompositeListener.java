/*
 * Sends each StreamListener event on to every registered listener, in the order they were added,
 * so one source can feed many observers.
 */
package app.events5;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CompositeListener implements StreamListener {

    /**
     * The copy-on-write list lets listeners be added or removed while an event is being delivered.
     * Each loop iterates a snapshot, so a change made mid-dispatch takes effect from the next
     * event.
     */
    private final List<StreamListener> listeners
            = new CopyOnWriteArrayList<>();

    @Override
    public void onError(Throwable e) {
        for (StreamListener listener: listeners) {
            listener.onError(e);
        }
    }

    @Override
    public void onNext(Object value) {
        for (StreamListener listener: listeners) {
            listener.onNext(value);
        }
    }

    @Override
    public void onItemsRangeChanged(List items, int fromi, int count) {
        for (StreamListener listener: listeners) {
            listener.onItemsRangeChanged(items, fromi, count);
        }
    }

    @Override
    public void onFinish() {
        for (StreamListener listener: listeners) {
            listener.onFinish();
        }
    }

    @Override
    public void onReset() {
        for (StreamListener listener: listeners) {
            listener.onReset();
        }
    }

    public void addListener(StreamListener listener) {
        // The contains check keeps registration unique, so a listener added twice still gets each
        // event once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(StreamListener listener) {
        listeners.remove(listener);
    }
}
