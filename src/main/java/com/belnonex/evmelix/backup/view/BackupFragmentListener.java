/*
 * Hooks that BackupNavigationView calls on its top child fragment when it starts and stops.
 */
package com.belnonex.evmelix.backup.view;

public interface BackupFragmentListener {
    void refreshStorageInfo();

    void onHostPaused();
}
