package displaymode;

import app.layout2.ViewMode;

/**
 * Told when a list screen switches between list and grid.
 */
public interface DisplayModeChangeListener {
    void onDisplayModeChanged(ViewMode viewMode);
}
