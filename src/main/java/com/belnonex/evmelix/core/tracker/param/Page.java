/*
 * Tracked page that carries its parameters of type T.
 */
package com.belnonex.evmelix.core.tracker.param;

public interface Page<T> {
    T getParams();
}
