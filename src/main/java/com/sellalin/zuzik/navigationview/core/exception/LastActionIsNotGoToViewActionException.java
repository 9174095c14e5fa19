/*
 * Unchecked exception for a transaction whose final action is not a
 * GoToViewWithTokenTransactionAction. The message embeds that class's simple name when the
 * exception is built.
 */
package com.sellalin.zuzik.navigationview.core.exception;

import com.sellalin.zuzik.navigationview.core.transaction.action.GoToViewWithTokenTransactionAction;

public class LastActionIsNotGoToViewActionException extends RuntimeException {
    public LastActionIsNotGoToViewActionException() {
        super(String.format("Last action must be %s", GoToViewWithTokenTransactionAction.class.getSimpleName()));
    }
}
