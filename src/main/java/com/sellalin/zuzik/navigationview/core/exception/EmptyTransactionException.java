/*
 * Unchecked exception with a fixed message, thrown for a transaction with no actions.
 */
package com.sellalin.zuzik.navigationview.core.exception;

public class EmptyTransactionException extends RuntimeException {
    public EmptyTransactionException() {
        super("Transaction can't be empty");
    }
}
