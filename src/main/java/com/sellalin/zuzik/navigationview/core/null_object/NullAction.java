/*
 * An Action whose execute does nothing, shared as one instance because it holds no state.
 */
package com.sellalin.zuzik.navigationview.core.null_object;

import com.sellalin.zuzik.navigationview.core.interfaces.Action;

public class NullAction implements Action {
    public static final NullAction INSTANCE = new NullAction();

    /**
     * Private, so INSTANCE is the only NullAction there is.
     */
    private NullAction() {
    }

    @Override
    public void execute() {

    }
}
