/*
 * Two callbacks, onStart and onStop, that take no arguments and return nothing.
 */
package analytics4;

public interface ServiceListener {
    void onStart();

    void onStop();
}
