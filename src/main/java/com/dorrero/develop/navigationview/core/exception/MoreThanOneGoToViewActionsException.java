/*
 * Unchecked exception whose message names GoToViewAction, by simple class name, as allowed only
 * once per transaction.
 */
package com.dorrero.develop.navigationview.core.exception;

import app.events7.GoToViewAction;

public class MoreThanOneGoToViewActionsException extends RuntimeException {
    public MoreThanOneGoToViewActionsException() {
        super(String.format("Transaction must contain only one %s", GoToViewAction.class.getSimpleName()));
    }
}
