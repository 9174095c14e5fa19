/*
 * Callback contract with one method, onDone, that takes no arguments and returns nothing.
 */
package app.callback5;

public interface DoneListener {
    void onDone();
}
