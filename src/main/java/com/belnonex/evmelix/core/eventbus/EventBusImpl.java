/*
 * Event bus that delivers each pushed event synchronously, on the caller's thread, to the
 * listeners registered on one composite listener.
 */
package com.belnonex.evmelix.core.eventbus;

public class EventBusImpl implements EventBus {

    private final CompositeEventBusListener listener = new CompositeEventBusListener();

    @Override
    public void pushEvent(Event event) {
        listener.onEvent(event);
    }

    @Override
    public void addListener(EventBusListener eventBusListener) {
        listener.addListener(eventBusListener);
    }

    @Override
    public void removeListener(EventBusListener eventBusListener) {
        listener.removeListener(eventBusListener);
    }
}
