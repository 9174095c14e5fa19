/*
 * Dismissable whose show and close hooks do nothing at all.
 */
package app.animation;

public class NoOpDismissable implements Dismissable {
    @Override
    public void onShow() {
        // no-op
    }

    @Override
    public void onClose() {
        // no-op
    }
}
