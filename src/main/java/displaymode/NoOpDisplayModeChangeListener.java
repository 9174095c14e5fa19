/*
 * A single shared object stands in wherever a DisplayModeChangeListener is required but a switch
 * between list and grid should change nothing.
 */
package displaymode;

import app.layout2.ViewMode;

/**
 * DisplayModeChangeListener that ignores the change.
 */
public final class NoOpDisplayModeChangeListener implements DisplayModeChangeListener {
    public static final NoOpDisplayModeChangeListener INSTANCE = new NoOpDisplayModeChangeListener();

    private NoOpDisplayModeChangeListener() {
    }

    @Override
    public void onDisplayModeChanged(ViewMode viewMode) {
    }
}
