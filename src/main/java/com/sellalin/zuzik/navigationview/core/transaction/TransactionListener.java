/*
 * Receives a transaction's collected actions, in call order, when it is committed.
 */
package com.sellalin.zuzik.navigationview.core.transaction;

import com.sellalin.zuzik.navigationview.core.transaction.action.TransactionAction;

import java.util.List;

public interface TransactionListener {
    void onCommit(List<TransactionAction> actions);
}
