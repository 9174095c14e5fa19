/*
 * Turns one input of type T into a result of type R.
 */
package com.belnonex.evmelix.core.optional;

public interface Function<T, R> {
    R apply(T t);
}
