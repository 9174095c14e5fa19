/*
 * A single no-argument cancel hook with no result and no declared exceptions.
 */
package functions;

public interface Cancellable {
    void cancel();
}
