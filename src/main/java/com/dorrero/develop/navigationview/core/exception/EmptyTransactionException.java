/*
 * Unchecked exception with a fixed message stating that a transaction can't be empty.
 */
package com.dorrero.develop.navigationview.core.exception;

public class EmptyTransactionException extends RuntimeException {

    public EmptyTransactionException() {
        super("Transaction can't be empty");
    }
}
