/*
 * Builder that collects navigation actions in call order and hands the whole list to its listener
 * on commit; the listener decides whether and how they apply. Each builder method appends one
 * action and returns this for chaining.
 */
package com.sellalin.zuzik.navigationview.core.transaction;

import com.sellalin.zuzik.navigationview.core.interfaces.Action;
import com.sellalin.zuzik.navigationview.core.interfaces.NavigationView;
import com.sellalin.zuzik.navigationview.core.null_object.NullAction;
import com.sellalin.zuzik.navigationview.core.transaction.action.AddViewToPositionTransactionAction;
import com.sellalin.zuzik.navigationview.core.transaction.action.GoToViewWithTokenTransactionAction;
import com.sellalin.zuzik.navigationview.core.transaction.action.RemoveViewWithTokenTransactionAction;
import com.sellalin.zuzik.navigationview.core.transaction.action.TransactionAction;

import java.util.ArrayList;
import java.util.List;

public class Transaction {
    public List<TransactionAction> actions = new ArrayList<>();
    private TransactionListener listener;

    /**
     * A transaction whose commit discards its actions, for callers that need one when no model is
     * attached.
     */
    public static Transaction empty() {
        return new Transaction(new TransactionListener() {
            @Override
            public void onCommit(List<TransactionAction> actions) {

            }
        });
    }

    public Transaction(TransactionListener listener) {
        this.listener = listener;
    }

    public Transaction goToViewWithToken(Object token) {
        // Uses the shared no-op action, so no completion callback has to be supplied.
        return goToViewWithToken(token, NullAction.INSTANCE);
    }

    public Transaction goToViewWithToken(Object token, Action onComplete) {
        return addAction(new GoToViewWithTokenTransactionAction(token, onComplete));
    }

    public Transaction addViewToPosition(NavigationView view, int position) {
        return addAction(new AddViewToPositionTransactionAction(view, position));
    }

    public Transaction removeViewWithToken(Object token) {
        return addAction(new RemoveViewWithTokenTransactionAction(token));
    }

    private Transaction addAction(TransactionAction action) {
        actions.add(action);
        return this;
    }

    public void commit() {
        listener.onCommit(actions);
        // Dropping the listener makes commit one-shot: a second call throws NullPointerException.
        listener = null;
    }
}
