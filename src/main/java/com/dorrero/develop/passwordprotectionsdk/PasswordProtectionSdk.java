package com.dorrero.develop.passwordprotectionsdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.dorrero.develop.passwordprotectionsdk.activity.PasswordProtectionActivityTracker;
import com.dorrero.develop.passwordprotectionsdk.activity.callback.ActivityLifecycleCallbacksAdapter;
import com.dorrero.develop.passwordprotectionsdk.configuration.Configuration;
import com.dorrero.develop.passwordprotectionsdk.fragment.PasswordProtectionFragment;
import com.dorrero.develop.passwordprotectionsdk.result_handler.PasswordProtectionResultHandler;

import navigation.BackPressBlocker;

/**
 * Locks the app behind the lock screen of the configuration. While protection is on, the app is
 * locked when the process starts and each time it comes back from the background; the next
 * activity that is not excluded then shows the lock screen over its content until the user is
 * let in. Whether protection is on is kept across restarts.
 */
public final class PasswordProtectionSdk {
    private static final PasswordProtectionSdk INSTANCE = new PasswordProtectionSdk();
    private static final String PREFERENCES = "password_protection_sdk";
    private static final String KEY_ENABLED = "password_protection_enabled";
    private static final String FRAGMENT_TAG = "password_protection_fragment";

    private Configuration configuration;
    private SharedPreferences preferences;
    private boolean locked;
    /**
     * Takes the back key while the lock shows, so it does not reach the screens beneath. Owned by
     * the activity, it is handed the key before the activity's own callback each time the activity
     * starts again.
     */
    private final BackPressBlocker backBlocker = new BackPressBlocker();

    private PasswordProtectionSdk() {
    }

    public static PasswordProtectionSdk getInstance() {
        return INSTANCE;
    }

    /**
     * Must run once, from Application.onCreate, before enable or disable take effect.
     */
    public void init(Application application, Configuration configuration) {
        boolean firstInit = this.configuration == null;
        this.configuration = configuration;
        this.preferences = application.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        if (firstInit) {
            locked = isEnabled();
            application.registerActivityLifecycleCallbacks(PasswordProtectionActivityTracker.get());
            application.registerActivityLifecycleCallbacks(new LockCallbacks());
        }
    }

    /**
     * Turns protection on. The app is not locked now (the user has just chosen the PIN), only from
     * the next time it comes back from the background.
     */
    public void enablePasswordProtection() {
        setEnabled(true);
    }

    /**
     * Turns protection off and takes away a lock screen that is showing.
     */
    public void disablePasswordProtection() {
        setEnabled(false);
        locked = false;
        Activity activity = PasswordProtectionActivityTracker.get().getTopActivity();
        if (activity != null) {
            hideLock(activity);
        }
    }

    public boolean isEnabled() {
        return preferences != null && preferences.getBoolean(KEY_ENABLED, false);
    }

    public boolean isLocked() {
        return locked;
    }

    private void setEnabled(boolean enabled) {
        if (preferences != null) {
            preferences.edit().putBoolean(KEY_ENABLED, enabled).apply();
        }
    }

    private void showLock(Activity activity) {
        if (!(activity instanceof FragmentActivity)) {
            return;
        }
        FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
        if (fragmentManager.findFragmentByTag(FRAGMENT_TAG) != null || fragmentManager.isStateSaved()) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        View overlay = content.findViewById(PasswordSdkViewIds.resourceId);
        if (overlay == null) {
            overlay = LayoutInflater.from(activity).inflate(PasswordSdkLayoutIds.resourceId, content, false);
            content.addView(overlay);
        }
        PasswordProtectionFragment fragment = configuration.getFragmentFactory().create();
        fragment.setPasswordProtectionResultHandler(new UnlockResult(activity));
        fragmentManager.beginTransaction()
                .replace(PasswordSdkViewIds.resourceId, fragment, FRAGMENT_TAG)
                .commitAllowingStateLoss();
        ((FragmentActivity) activity).getOnBackPressedDispatcher().addCallback((FragmentActivity) activity, backBlocker);
    }

    private void hideLock(Activity activity) {
        backBlocker.remove();
        if (activity instanceof FragmentActivity) {
            FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
            Fragment fragment = fragmentManager.findFragmentByTag(FRAGMENT_TAG);
            if (fragment != null && !fragmentManager.isStateSaved()) {
                fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
            }
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content != null) {
            View overlay = content.findViewById(PasswordSdkViewIds.resourceId);
            if (overlay != null) {
                content.removeView(overlay);
            }
        }
    }

    /**
     * Takes the lock screen away, then tells the app's handler.
     */
    private final class UnlockResult implements PasswordProtectionResultHandler {
        private final Activity activity;

        UnlockResult(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onAccessGranted() {
            locked = false;
            hideLock(activity);
            configuration.getPasswordProtectionResultHandler().onAccessGranted();
        }

        @Override
        public void onAccessDenied() {
            locked = false;
            hideLock(activity);
            configuration.getPasswordProtectionResultHandler().onAccessDenied();
        }
    }

    private final class LockCallbacks extends ActivityLifecycleCallbacksAdapter {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // A restored lock screen has no container yet; the next resume shows a new one if still locked.
            if (savedInstanceState != null && activity instanceof FragmentActivity) {
                FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                Fragment fragment = fragmentManager.findFragmentByTag(FRAGMENT_TAG);
                if (fragment != null) {
                    fragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss();
                }
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            if (locked && isEnabled() && !configuration.isExcluded(activity)) {
                showLock(activity);
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // The tracker ran first, so this tells whether the app has just gone to the background.
            if (isEnabled() && !activity.isChangingConfigurations()
                    && !PasswordProtectionActivityTracker.get().isInForeground()) {
                locked = true;
            }
        }
    }
}
