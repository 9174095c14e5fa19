/*
 * Implements ParamAction with an empty execute, so callers can hold it instead of null.
 */
package com.belnonex.evmelix.core.interfaces.actions.null_objects;

import com.belnonex.evmelix.core.interfaces.actions.ParamAction;

public class NullParamAction<T> implements ParamAction<T> {
    @Override
    public void execute(T object) {

    }
}
