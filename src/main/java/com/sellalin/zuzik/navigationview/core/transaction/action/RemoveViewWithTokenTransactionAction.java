/*
 * Value object for a transaction step that names, by token, the child view to remove.
 */
package com.sellalin.zuzik.navigationview.core.transaction.action;

public class RemoveViewWithTokenTransactionAction implements TransactionAction {

    public final Object token;

    public RemoveViewWithTokenTransactionAction(Object token) {
        this.token = token;
    }
}
