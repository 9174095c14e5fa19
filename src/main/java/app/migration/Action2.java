/*
 * Callback with no arguments and no result, run through run().
 */
package app.migration;

public interface Action2 {
    void run();
}
