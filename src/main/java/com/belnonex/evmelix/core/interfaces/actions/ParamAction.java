/*
 * Declares a callback that receives one value of type T and returns nothing.
 */
package com.belnonex.evmelix.core.interfaces.actions;

public interface ParamAction<T> {
    void execute(T object);
}
