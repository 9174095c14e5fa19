/*
 * Declares a synchronous boolean test on a value of type T.
 */
package com.belnonex.evmelix.core.interfaces.predicate;

public interface Predicate<T> {
    boolean satisfied(T object);
}
