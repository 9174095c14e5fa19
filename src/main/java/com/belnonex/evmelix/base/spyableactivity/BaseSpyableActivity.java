/*
 * Injects the activity's dependencies on creation and fans out lifecycle, menu, back and
 * activity-result callbacks to the listeners registered with it. Every callback walks the
 * listeners in registration order, and a listener is held at most once. The back press is the one
 * callback the listeners receive before the framework's handling. For the options menu, the
 * listeners' answers are combined with the superclass's answer.
 */
package com.belnonex.evmelix.base.spyableactivity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;

import com.belnonex.evmelix.base.ForceLogoutSupportActivity;
import com.belnonex.evmelix.core.base.spyableactivity.ActivityLifecycleListener;
import com.belnonex.evmelix.core.base.spyableactivity.RegisterableActivity;
import com.belnonex.evmelix.dependency_injection.components.ApplicationComponent;
import com.belnonex.evmelix.tracking.TrackingEvent;
import com.belnonex.evmelix.tracking.TrackingPage;
import com.belnonex.evmelix.tracking.interfaces.EventTracker;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Base activity whose lifecycle can be followed by registered ActivityLifecycleListeners (the
 * "spies"); each callback is passed to them after the activity's own handling.
 */
public abstract class BaseSpyableActivity extends ForceLogoutSupportActivity implements RegisterableActivity {

    /**
     * Set only by the inject call in onCreate, which runs after super.onCreate, so code reached
     * from the superclass's onCreate still sees it as null.
     */
    @Inject
    protected EventTracker<TrackingPage, TrackingEvent> tracker;

    /**
     * A plain list in registration order, which is the order in which every callback reaches the
     * listeners.
     */
    private final List<ActivityLifecycleListener> lifecycleListeners = new ArrayList<>();

    @Override
    public void registerActivityLifecycleListener(ActivityLifecycleListener listener) {
        // contains compares with equals, so registering the same listener twice leaves one entry,
        // and that listener is called once per callback.
        if (!lifecycleListeners.contains(listener)) {
            lifecycleListeners.add(listener);
        }
    }

    @Override
    public void unregisterActivityLifecycleListener(ActivityLifecycleListener listener) {
        // Removing a listener that was never registered changes nothing.
        lifecycleListeners.remove(listener);
    }

    /**
     * A copy is walked, so a listener may unregister itself from its callback.
     */
    private List<ActivityLifecycleListener> listeners() {
        return new ArrayList<>(lifecycleListeners);
    }

    /**
     * Any signed-in screen may be left by a forced logout.
     */
    @Override
    protected boolean canLogout() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Listeners hear onCreate only after injection, so by then tracker is already set.
        ApplicationComponent.from(this).inject(this);
        for (ActivityLifecycleListener listener : listeners()) {
            listener.onCreate(savedInstanceState);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        for (ActivityLifecycleListener listener : listeners()) {
            listener.onStart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (ActivityLifecycleListener listener : listeners()) {
            listener.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        for (ActivityLifecycleListener listener : listeners()) {
            listener.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        for (ActivityLifecycleListener listener : listeners()) {
            listener.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        // The list is never cleared on destroy, so a listener stays registered unless it
        // unregisters itself.
        super.onDestroy();
        for (ActivityLifecycleListener listener : listeners()) {
            listener.onDestroy();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        for (ActivityLifecycleListener listener : listeners()) {
            listener.onConfigurationChanged(newConfig);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        for (ActivityLifecycleListener listener : listeners()) {
            listener.onNewIntent(intent);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        for (ActivityLifecycleListener listener : listeners()) {
            listener.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onBackPressed() {
        // Unlike the other callbacks, the listeners run before super.onBackPressed, which may
        // finish the activity; they return nothing, so they cannot stop it.
        for (ActivityLifecycleListener listener : listeners()) {
            listener.onBackPressed();
        }
        super.onBackPressed();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        boolean result = super.onPrepareOptionsMenu(menu);
        for (ActivityLifecycleListener listener : listeners()) {
            // With |=, every listener is still called after one has returned true. Example: super
            // returns false and two listeners return false then true, so the result is true.
            result |= listener.onPrepareOptionsMenu(menu);
        }
        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (ActivityLifecycleListener listener : listeners()) {
            listener.onActivityResult(requestCode, resultCode, data);
        }
    }
}
