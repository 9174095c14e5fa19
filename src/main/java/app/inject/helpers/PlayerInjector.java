package app.inject.helpers;

import app.display2.ActionNotifier;

import icons.ToolIcons;

/**
 * Assigns the helper objects to fragment fields.
 */
public abstract class PlayerInjector {

    public static void injectFirstHelper(BackupFragment instance, ToolIcons helper) {
        instance.eventTracker = helper;
    }

    public static void injectSecondHelper(BackupFragment instance, ActionNotifier helper) {
        instance.webViewUtils = helper;
    }

}
