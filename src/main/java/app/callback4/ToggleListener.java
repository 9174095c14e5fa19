/*
 * Callback pair with no arguments that signals start and stop.
 */
package app.callback4;

public interface ToggleListener {
    void onStart();
    void onStop();
}
