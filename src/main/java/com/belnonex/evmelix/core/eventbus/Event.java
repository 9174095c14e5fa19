/*
 * Marker type for objects that can be pushed through the event bus.
 */
package com.belnonex.evmelix.core.eventbus;

public interface Event {
}
