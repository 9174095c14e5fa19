/*
 * Declares a single no-argument action that implementers run when invoked.
 */
package app.callback;

public interface Callback {
    void run();
}
