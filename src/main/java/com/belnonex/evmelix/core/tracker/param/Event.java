/*
 * Tracking event that carries its parameters of type T.
 */
package com.belnonex.evmelix.core.tracker.param;

public interface Event<T> {
    T getParams();
}
