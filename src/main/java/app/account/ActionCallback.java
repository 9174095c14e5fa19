/*
 * Callback pair reporting whether an action was accepted or rejected.
 */
package app.account;

public interface ActionCallback {

    void onAccepted();

    void onRejected();

}
