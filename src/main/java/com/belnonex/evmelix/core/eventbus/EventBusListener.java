/*
 * Receiver of events that an event bus delivers.
 */
package com.belnonex.evmelix.core.eventbus;

public interface EventBusListener {
    void onEvent(Event event);
}
