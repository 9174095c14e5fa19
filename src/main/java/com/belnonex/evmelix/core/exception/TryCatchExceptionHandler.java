package com.belnonex.evmelix.core.exception;

/**
 * Runs a block and passes any exception it throws to handleException; subclasses decide whether
 * the exception is only logged or ends the flow.
 */
public abstract class TryCatchExceptionHandler {

    /**
     * A block of work that may throw.
     */
    @FunctionalInterface
    public interface Action {
        void run() throws Exception;
    }

    public void handle(Action action) {
        try {
            action.run();
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * When action throws, the exception is handled first and onError runs after it.
     */
    public void handle(Action action, Action onError) {
        try {
            action.run();
        } catch (Exception e) {
            handleException(e);
            handle(onError);
        }
    }

    protected abstract void handleException(Exception e);
}
