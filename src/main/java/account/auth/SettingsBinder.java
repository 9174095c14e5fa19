/*
 * Injects four dependencies into an UnusedAppRestrictionController by assigning its fields
 * directly, one static setter per field. Each call overwrites any earlier value, and nothing
 * checks for null.
 */
package account.auth;

import app.builder.RequestBuilderProvider;
import task.runner.SafeTaskRunner;
import ui.callback.SelectionCallback;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

public abstract class SettingsBinder {
    public static void setHandler(UnusedAppRestrictionController controller, RequestBuilderProvider dialogProvider) {
        controller.dialogFactory = dialogProvider;
    }

    public static void setSettingsManager(UnusedAppRestrictionController controller, PreferenceSettingsManager settingsManager) {
        controller.preferenceSettingsManager = settingsManager;
    }

    /**
     * The callback is stored in the controller's tracker field.
     */
    public static void setNavigator(UnusedAppRestrictionController controller, SelectionCallback callback) {
        controller.tracker = callback;
    }

    /**
     * The runner is stored in tryCatchExceptionHandler, not in tracker; setNavigator is the method
     * that fills tracker.
     */
    public static void setTracker(UnusedAppRestrictionController controller, SafeTaskRunner tracker) {
        controller.tryCatchExceptionHandler = tracker;
    }
}
