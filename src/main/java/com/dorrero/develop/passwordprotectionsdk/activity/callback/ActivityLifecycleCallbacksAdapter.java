/*
 * Gives Application.ActivityLifecycleCallbacks an empty body for each of its seven calls, so a
 * subclass overrides only the calls it reacts to. PasswordProtectionActivityTracker, for example,
 * overrides only started, resumed, stopped and destroyed. Any call a subclass leaves alone does
 * nothing.
 */
package com.dorrero.develop.passwordprotectionsdk.activity.callback;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * ActivityLifecycleCallbacks that do nothing; subclasses override the calls they need.
 */
public abstract class ActivityLifecycleCallbacksAdapter implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
