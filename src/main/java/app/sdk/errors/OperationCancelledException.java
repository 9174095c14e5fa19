package app.sdk.errors;

/** Thrown when an operation is cancelled. */
public final class OperationCancelledException extends Throwable {
    /** Constructor accepting the cause. */
    public OperationCancelledException(Throwable cause) {
        // The cause is kept and can be read back with getCause().
        super("Operation was cancel.", cause);
    }
}
