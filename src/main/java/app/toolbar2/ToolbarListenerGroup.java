/*
 * Forwards each ToolbarListener call to every listener given to the constructor, in the order
 * given, and skips null entries.
 */
package app.toolbar2;

import app.screen.deps.ScreenDependencies;

import java.util.Arrays;
import java.util.List;

public class ToolbarListenerGroup implements ToolbarListener {
    private final List listeners;

    public ToolbarListenerGroup(ToolbarListener... listeners) {
        // Arrays.asList wraps the varargs array as a fixed-size list; with no arguments the list
        // is empty and both setters do nothing.
        this.listeners = Arrays.asList(listeners);
    }

    @Override
    public void setToolbarItemClickListener(ToolbarItemFilter toolbarListener) {
        // A null entry is skipped rather than throwing, so the other listeners still receive the
        // filter.
        for (ToolbarListener toolbarListener2 : (List<ToolbarListener>) this.listeners) {
            if (toolbarListener2 != null) {
                toolbarListener2.setToolbarItemClickListener(toolbarListener);
            }
        }
    }

    @Override
    public void setToolbarStrategy(ScreenDependencies toolbarDriver) {
        for (ToolbarListener toolbarListener : (List<ToolbarListener>) this.listeners) {
            if (toolbarListener != null) {
                toolbarListener.setToolbarStrategy(toolbarDriver);
            }
        }
    }
}
