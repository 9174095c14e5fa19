/*
 * Marker interface with no methods that groups the transaction step value objects.
 */
package com.sellalin.zuzik.navigationview.core.transaction.action;

public interface TransactionAction {
}
