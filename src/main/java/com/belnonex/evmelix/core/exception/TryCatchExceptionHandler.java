package com.belnonex.evmelix.core.exception;

import com.belnonex.evmelix.core.interfaces.actions.Action;

/**
 * Runs an action and hands any exception it throws to handleException, which subclasses decide
 * (log it, or rethrow it).
 */
public abstract class TryCatchExceptionHandler {

    public void handle(Action action) {
        try {
            action.execute();
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * As handle(action), and runs onException after the exception has been handled.
     */
    public void handle(Action action, Action onException) {
        try {
            action.execute();
        } catch (Exception e) {
            handleException(e);
            onException.execute();
        }
    }

    protected abstract void handleException(Exception e);
}
