/*
 * Declares two setters, one taking a ToolbarItemFilter and one taking a ScreenDependencies.
 */
package app.toolbar2;

import app.screen.deps.ScreenDependencies;

public interface ToolbarListener {
    void setToolbarItemClickListener(ToolbarItemFilter toolbarListener);
    void setToolbarStrategy(ScreenDependencies toolbarDriver);
}
