/*
 * Unchecked exception for a transaction holding more than one GoToViewWithTokenTransactionAction.
 * The message embeds that class's simple name when the exception is built.
 */
package com.sellalin.zuzik.navigationview.core.exception;

import com.sellalin.zuzik.navigationview.core.transaction.action.GoToViewWithTokenTransactionAction;

public class MoreThanOneGoToViewActionsException extends RuntimeException {
    public MoreThanOneGoToViewActionsException() {
        super(String.format("Transaction must contain only one %s", GoToViewWithTokenTransactionAction.class.getSimpleName()));
    }
}
