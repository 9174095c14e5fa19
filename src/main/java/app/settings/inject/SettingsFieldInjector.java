/*
 * Static setters that write a PreferenceSettingsManager and a PermissionsController straight into
 * fields of a NotificationSettingsFragment. Those fields must be non-private for these assignments
 * to compile. Each method sets exactly one field and does nothing else.
 */
package app.settings.inject;

import factory.PermissionsController;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

public abstract class SettingsFieldInjector {
    public static void injectPreferenceSettings(NotificationSettingsFragment notificationSettingsFragment, PreferenceSettingsManager preferenceSettingsManager) {
        notificationSettingsFragment.preferenceSettingsManager = preferenceSettingsManager;
    }

    public static void injectUserSettings(NotificationSettingsFragment notificationSettingsFragment, PermissionsController permissionsController) {
        notificationSettingsFragment.permissionsController = permissionsController;
    }
}
