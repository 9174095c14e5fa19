/*
 * StateListener that ignores every state, used as the controller's default.
 */
package app.validation2;

class NoOpStateListener implements ValidationController.StateListener {
    @Override
    public void onStateChanged(ValidationController.ValidationState state) {
        // intentionally empty
    }
}
