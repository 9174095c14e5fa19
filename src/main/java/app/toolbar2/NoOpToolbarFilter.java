/*
 * Exposes one shared ToolbarItemFilter, INSTANCE, whose accepts returns false for every event; the
 * private constructor prevents other instances.
 */
package app.toolbar2;

import toolbar.items.BackupEvent;

public class NoOpToolbarFilter implements ToolbarItemFilter {
    public static final NoOpToolbarFilter INSTANCE = new NoOpToolbarFilter();

    private NoOpToolbarFilter() {
    }

    @Override
    public boolean accepts(BackupEvent backupEvent) {
        return false;
    }
}
