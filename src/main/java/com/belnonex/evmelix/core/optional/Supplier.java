/*
 * Produces a value of type T on demand, taking no input.
 */
package com.belnonex.evmelix.core.optional;

public interface Supplier<T> {
    T get();
}
