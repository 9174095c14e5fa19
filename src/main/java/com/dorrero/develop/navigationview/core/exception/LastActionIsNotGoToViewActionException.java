/*
 * Unchecked exception whose message names GoToViewAction, by its simple class name, as the
 * required last action.
 */
package com.dorrero.develop.navigationview.core.exception;

import app.events7.GoToViewAction;

public class LastActionIsNotGoToViewActionException extends RuntimeException {
        public LastActionIsNotGoToViewActionException() {
            super(String.format("Last action must be %s", GoToViewAction.class.getSimpleName()));
        }
}
