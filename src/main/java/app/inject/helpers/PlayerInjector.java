/*
 * Static hooks that set two BackupFragment fields. The EventTracker goes to eventTracker and the
 * ActionNotifier goes to webViewUtils. Each call replaces the earlier value.
 */
package app.inject.helpers;

import app.display2.ActionNotifier;

import tracking.EventTracker;

public abstract class PlayerInjector {

    public static void injectFirstHelper(BackupFragment instance, EventTracker helper) {
        instance.eventTracker = helper;
    }

    public static void injectSecondHelper(BackupFragment instance, ActionNotifier helper) {
        instance.webViewUtils = helper;
    }

}
