/*
 * Shared do-nothing ViewModeListener for places that need a listener but ignore mode changes.
 */
package app.layout2;

/**
 * A no-op view mode listener.
 */
public class NoOpViewModeListener implements ViewModeListener {
    public static final NoOpViewModeListener INSTANCE = new NoOpViewModeListener();

    private NoOpViewModeListener() {}

    @Override
    public void onViewModeChanged(ViewMode mode) {
        // noop
    }
}
