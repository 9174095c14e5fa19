/*
 * Callback that takes one value of type T and returns nothing.
 */
package com.belnonex.evmelix.core.optional;

@FunctionalInterface
public interface Consumer<T> {
    void accept(T t);
}
