/*
 * Single-method contract that every handler in the error chain implements.
 */
package errors;

public interface ErrorHandler {
    void handleError(Throwable t);
}
