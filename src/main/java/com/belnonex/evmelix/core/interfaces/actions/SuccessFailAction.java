/*
 * Abstract base for actions that hold a success and a failure continuation for subclasses to run.
 */
package com.belnonex.evmelix.core.interfaces.actions;

public abstract class SuccessFailAction implements Action {

    protected final Action success;
    protected final Action fail;

    protected SuccessFailAction(Action success, Action fail) {
        this.success = success;
        this.fail = fail;
    }

}
