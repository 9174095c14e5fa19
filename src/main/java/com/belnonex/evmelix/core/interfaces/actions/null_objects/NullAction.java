package com.belnonex.evmelix.core.interfaces.actions.null_objects;

import com.belnonex.evmelix.core.interfaces.actions.Action;

/**
 * Null object for Action; execute does nothing.
 */
public class NullAction implements Action {
    public static final NullAction INSTANCE = new NullAction();

    @Override
    public void execute() {

    }
}
