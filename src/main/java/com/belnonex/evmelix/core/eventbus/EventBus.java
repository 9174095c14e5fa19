/*
 * Contract for publishing events and managing the listeners that receive them.
 */
package com.belnonex.evmelix.core.eventbus;

public interface EventBus {

    void pushEvent(Event event);

    void addListener(EventBusListener eventBusListener);

    void removeListener(EventBusListener eventBusListener);
}
