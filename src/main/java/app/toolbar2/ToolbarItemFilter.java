/*
 * Declares a yes-or-no test that is applied to a BackupEvent.
 */
package app.toolbar2;

import toolbar.items.BackupEvent;

public interface ToolbarItemFilter {
    boolean accepts(BackupEvent backupEvent);
}
