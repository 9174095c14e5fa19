/*
 * Static member injection helpers for OnboardingActivity. Each method assigns one dependency to
 * one activity field and overwrites any earlier value. No call order is needed between them.
 * Several method names differ from the field they set, so go by the assignment when changing one.
 */
package app.onboarding;

import app.factory.NotificationsPermissionAccessRestriction;

import app.factory.PrivacyPolicyAccessRestriction;

import app.documents.DocumentNotifier;

import app.files.ui.ForceLogoutReceiver;

import app.contract.AppComponent;

import app.callback3.BooleanCallback;

import app.display2.ActionNotifier;

import ui.callback.SelectionCallback;

import draterel.Navigator;

import com.belnonex.evmelix.onboarding.OnboardingActivity;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

public abstract class OnboardingActivityInjector {

    /**
     * Writes the Navigator into activityScreenNavigator.
     */
    public static void injectTracker(OnboardingActivity onboardingActivity, Navigator navigator) {
        onboardingActivity.activityScreenNavigator = navigator;
    }

    /**
     * Writes the DocumentNotifier into filePickerNotifier.
     */
    public static void injectNavigator(OnboardingActivity onboardingActivity, DocumentNotifier documentNotifier) {
        onboardingActivity.filePickerNotifier = documentNotifier;
    }

    /**
     * Writes the AppComponent into authorizationCheck.
     */
    public static void injectRouter(OnboardingActivity onboardingActivity, AppComponent appComponent) {
        onboardingActivity.authorizationCheck = appComponent;
    }

    /**
     * Writes the ForceLogoutReceiver into logOutBroadcastReceiver.
     */
    public static void injectAnalytics(OnboardingActivity onboardingActivity, ForceLogoutReceiver forceLogoutReceiver) {
        onboardingActivity.logOutBroadcastReceiver = forceLogoutReceiver;
    }

    /**
     * Writes the notifications restriction into the same-named field.
     */
    public static void injectAccountStore(OnboardingActivity onboardingActivity, NotificationsPermissionAccessRestriction notificationsPermissionAccessRestriction) {
        onboardingActivity.notificationsPermissionAccessRestriction = notificationsPermissionAccessRestriction;
    }

    public static void injectSettingsManager(OnboardingActivity onboardingActivity, PreferenceSettingsManager preferenceSettingsManager) {
        onboardingActivity.preferenceSettingsManager = preferenceSettingsManager;
    }

    /**
     * Writes the PrivacyPolicyAccessRestriction into privacyPolicyAccessRestriction.
     */
    public static void injectSession(OnboardingActivity onboardingActivity, PrivacyPolicyAccessRestriction privacyPolicyAccessRestriction) {
        onboardingActivity.privacyPolicyAccessRestriction = privacyPolicyAccessRestriction;
    }

    /**
     * Sets norreNor, not permissions.
     */
    public static void injectPermissions(OnboardingActivity onboardingActivity, BooleanCallback booleanCallback) {
        onboardingActivity.norreNor = booleanCallback;
    }

    /**
     * Writes the SelectionCallback into tracker.
     */
    public static void injectPageTracker(OnboardingActivity onboardingActivity, SelectionCallback selectionCallback) {
        onboardingActivity.tracker = selectionCallback;
    }

    /**
     * Writes the ActionNotifier into webViewUtils.
     */
    public static void injectImporter(OnboardingActivity onboardingActivity, ActionNotifier actionNotifier) {
        onboardingActivity.webViewUtils = actionNotifier;
    }
}
