package app.layout2;

/**
 * Listener for view mode changes.
 */
public interface ViewModeListener {
    /**
     * Called with the new mode; NoOpViewModeListener.INSTANCE ignores every call.
     */
    void onViewModeChanged(ViewMode mode);
}
