/*
 * Dispatches each event to a list of registered listeners, ignoring duplicate registrations.
 */
package com.belnonex.evmelix.core.eventbus;

import java.util.ArrayList;
import java.util.List;

public class CompositeEventBusListener implements EventBusListener {

    private final List<EventBusListener> listeners = new ArrayList<>();

    public void addListener(EventBusListener eventBusListener) {
        // contains uses equals, so an equal listener is added only once.
        if (!listeners.contains(eventBusListener)) {
            listeners.add(eventBusListener);
        }
    }

    public void removeListener(EventBusListener eventBusListener) {
        listeners.remove(eventBusListener);
    }

    @Override
    public void onEvent(Event event) {
        // A snapshot lets listeners add or remove listeners during dispatch without a
        // ConcurrentModificationException; such changes apply from the next event.
        List<EventBusListener> copy = new ArrayList<>(listeners);
        for (EventBusListener listener : copy) {
            listener.onEvent(event);
        }
    }
}
