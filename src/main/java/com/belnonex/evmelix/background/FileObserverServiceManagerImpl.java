/*
 * Starts the file observer service once two conditions hold: the migration has finished and an
 * activity is resumed. Whichever event arrives last triggers the start. Three flags hold the
 * shared state, and isServiceRunning changes only through setServiceRunning, either from outside
 * or when a start attempt throws.
 */
package com.belnonex.evmelix.background;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.belnonex.evmelix.core.base.spyableactivity.BasicActivityLifecycleListener;

public class FileObserverServiceManagerImpl extends BasicActivityLifecycleListener implements FileObserverServiceManager,
        localization.ActivityLifecycleListener, theme.AppThemeListener {

    private final Context context;
    private boolean isActivityResumed;
    private boolean isMigrationCompleted;
    private boolean isServiceRunning;

    public FileObserverServiceManagerImpl(Context context) {
        this.context = context;
    }

    @Override
    public void onMigrationCompleted() {
        isMigrationCompleted = true;
        // Start here only if a resume already happened; otherwise onResume starts the service when
        // an activity comes to the foreground.
        if (!isServiceRunning && isActivityResumed) {
            startService();
        }
    }

    /**
     * The rewritten main screen subscribes this listener (through AppThemeManager) before it runs
     * the migrations, as the readable one added onMigrationCompleted to the migration's completion
     * actions.
     */
    @Override
    public void onThemeChanged() {
        onMigrationCompleted();
    }

    @Override
    public void onPause() {
        isActivityResumed = false;
    }

    @Override
    public void onResume() {
        isActivityResumed = true;
        // Mirrors onMigrationCompleted, so the order of the two events does not matter.
        if (!isServiceRunning && isMigrationCompleted) {
            startService();
        }
    }

    @Override
    public void setServiceRunning(boolean isServiceRunning) {
        this.isServiceRunning = isServiceRunning;
    }

    private void startService() {
        try {
            Intent intentToStartService = new Intent(context, FileObserverService.class);
            context.startService(intentToStartService);
            Log.d(getClass().getSimpleName(), "FileObserverService has been started");
        } catch (IllegalStateException e) {
            setServiceRunning(false);
            Log.e(getClass().getSimpleName(),
                    "Fail to start FileObserverService. This is fine. The screen is probably off. We'll start it on device awake.");
        }
    }
}
