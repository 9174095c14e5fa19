package app.callback2;

import toolbar.items.ActionType;

/**
 * Listener that ignores both notifications, for callers that need a non-null StateListener.
 */
public class NoOpStateListener implements StateListener {
    @Override
    public void onStarted(ActionType eventType) {
       // No-op implementation, do nothing
    }

    @Override
    public void onStopped(ActionType eventType) {
        // No-op implementation, do nothing
    }
}
