/*
 * Static setters that assign each injected dependency field of WelcomeActivity, one field per
 * method. Because the fields are package-private, this class must stay in the same package as the
 * activity. Each setter only stores the reference, and all of them must have run before onCreate
 * proceeds past its inject call, since the activity reads these fields right after.
 */
package com.belnonex.evmelix.welcome;

import app.backupconfig.BaseUrlProvider;
import app.builder.RequestBuilderProvider;
import app.contract.AppComponent;
import app.display2.ActionNotifier;
import app.factory.CombinedAccessRestriction;
import app.files.ui.ForceLogoutReceiver;
import draterel.Navigator;
import ui.callback.SelectionCallback;
import availability.NetworkAvailability;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

public abstract class WelcomeActivityFieldInjector {
    public static void setNavigator(WelcomeActivity instance, Navigator object) {
        instance.navigator = object;
    }

    /**
     * The launch condition is the app.contract AppComponent, a different type from the di2
     * AppComponent the activity uses for injection; the activity invokes it in onStart and casts
     * the result to Boolean.
     */
    public static void setLaunchCondition(WelcomeActivity instance, AppComponent
            object) {
        instance.launchCondition = object;
    }

    public static void setThemeHelper(WelcomeActivity instance, ForceLogoutReceiver
            object) {
        instance.themeHelper = object;
    }

    public static void setMessageDialog(WelcomeActivity instance, RequestBuilderProvider
            object) {
        instance.messageDialog = object;
    }

    public static void setAuthManager(WelcomeActivity instance, NetworkAvailability object) {
        instance.authManager = object;
    }

    public static void setOnboardingState(WelcomeActivity instance,
            CombinedAccessRestriction object) {
        instance.onboardingState = object;
    }

    public static void setPreferences(WelcomeActivity instance, PreferenceSettingsManager object) {
        instance.preferences = object;
    }

    public static void setAccountInfo(WelcomeActivity instance, BaseUrlProvider
            object) {
        instance.accountInfo = object;
    }

    public static void setAnalyticsTracker(WelcomeActivity instance,
            SelectionCallback object) {
        instance.analyticsTracker = object;
    }

    public static void setNavigationHelper(WelcomeActivity instance, ActionNotifier object) {
        instance.navigationHelper = object;
    }

    public static void setPageSource(WelcomeActivity instance, WelcomeScreenSlidesProvider object) {
        instance.pageSource = object;
    }
}
