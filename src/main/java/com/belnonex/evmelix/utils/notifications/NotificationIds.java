/*
 * Holds the app's notification IDs: fixed constants 0 to 6 and a static counter that hands out 7,
 * 8 and onward.
 */
package com.belnonex.evmelix.utils.notifications;

public final class NotificationIds {

    /**
     * Starting at the highest fixed ID means the first generated ID is 7; the counter lives per
     * process and starts again at 6 in a new process.
     */
    private static int lastNotificationId = 6;

    private NotificationIds() {
        throw new AssertionError();
    }

    public static final String GROUP = "GROUP";

    public static final int LOADING_GENERAL_INFO = 0;
    public static final int LOADING_PROGRESS = 1;
    public static final int USER_SPACE = 2;
    public static final int GROUP_SUMMARY = 3;
    public static final int PLAYER = 4;
    public static final int MIGRATION = 5;
    public static final int GATHERING_FILES_FOR_AUTO_UPLOAD = 6;

    public static int generateNotificationId() {
        // Pre-increment returns the new value, so successive calls give 7, 8, 9 and so on.
        return ++lastNotificationId;
    }

}
