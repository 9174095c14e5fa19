/*
 * Callback that receives one value of type T and returns nothing.
 */
package com.syvera.general.actions;

public interface ParamAction<T> {
    void execute(T t);
}
