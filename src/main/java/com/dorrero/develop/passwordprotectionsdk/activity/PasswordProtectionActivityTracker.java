package com.dorrero.develop.passwordprotectionsdk.activity;

import android.app.Activity;

import com.dorrero.develop.passwordprotectionsdk.activity.callback.ActivityLifecycleCallbacksAdapter;

import java.lang.ref.WeakReference;

/**
 * Knows the activity on top and whether any activity of the app is visible. Registered with the
 * application by PasswordProtectionSdk.init.
 */
public final class PasswordProtectionActivityTracker extends ActivityLifecycleCallbacksAdapter {
    private static final PasswordProtectionActivityTracker INSTANCE = new PasswordProtectionActivityTracker();

    private WeakReference<Activity> topActivity = new WeakReference<>(null);
    private int startedActivities;

    private PasswordProtectionActivityTracker() {
    }

    public static PasswordProtectionActivityTracker get() {
        return INSTANCE;
    }

    /** The activity resumed last, or null when none is alive. */
    public Activity getTopActivity() {
        return topActivity.get();
    }

    /** Whether an activity of the app is started, i.e. the app is in the foreground. */
    public boolean isInForeground() {
        return startedActivities > 0;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        topActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities = Math.max(0, startedActivities - 1);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (topActivity.get() == activity) {
            topActivity = new WeakReference<>(null);
        }
    }
}
