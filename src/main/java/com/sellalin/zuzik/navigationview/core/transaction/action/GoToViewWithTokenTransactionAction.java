/*
 * Value object for a transaction step that targets the child view with the given token, with an
 * onComplete action stored alongside it.
 */
package com.sellalin.zuzik.navigationview.core.transaction.action;

import com.sellalin.zuzik.navigationview.core.interfaces.Action;

public class GoToViewWithTokenTransactionAction implements TransactionAction {

    public final Object token;
    public final Action onComplete;

    public GoToViewWithTokenTransactionAction(Object token, Action onComplete) {
        this.token = token;
        this.onComplete = onComplete;
    }
}
