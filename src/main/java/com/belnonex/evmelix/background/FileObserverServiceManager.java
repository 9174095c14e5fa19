/*
 * Combines activity lifecycle callbacks and the migration-finished callback into one contract,
 * plus a setter recording whether the file observer service runs.
 */
package com.belnonex.evmelix.background;

import com.belnonex.evmelix.core.base.spyableactivity.ActivityLifecycleListener;
import com.belnonex.evmelix.migration.file_to_database_migration.MigrationCompletionListener;

public interface FileObserverServiceManager extends ActivityLifecycleListener, MigrationCompletionListener {

    void setServiceRunning(boolean serviceRunning);
}
