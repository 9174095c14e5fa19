/*
 * Hooks called when something is shown and when it closes.
 */
package app.animation;

public interface Dismissable {
    void onShow();

    void onClose();


}
