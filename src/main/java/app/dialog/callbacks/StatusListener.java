/*
 * Callbacks that report an enabled-state change, a text message, or a cancellation.
 */
package app.dialog.callbacks;

public interface StatusListener {

    void onEnabledChanged(boolean listener);

    void onMessage(String message);

    void onCancel();

}
