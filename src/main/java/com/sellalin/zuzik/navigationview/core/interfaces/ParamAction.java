/*
 * Callback that takes one value of the given type and returns nothing.
 */
package com.sellalin.zuzik.navigationview.core.interfaces;

public interface ParamAction<Value>{
    void execute(Value value);
}
