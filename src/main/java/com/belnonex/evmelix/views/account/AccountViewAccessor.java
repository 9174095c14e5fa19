/*
 * Static setters assign AccountView's package-visible tracker and preferenceSettingsManager fields
 * from outside the view. Each setter stores the given value on the passed instance.
 */
package com.belnonex.evmelix.views.account;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import ui.callback.SelectionCallback;

public abstract class AccountViewAccessor {
    public static void setSettingsManager(AccountView view, PreferenceSettingsManager settingsManager) {
        view.preferenceSettingsManager = settingsManager;
    }

    public static void setTracker(AccountView view, SelectionCallback tracker) {
        view.tracker = tracker;
    }
}
