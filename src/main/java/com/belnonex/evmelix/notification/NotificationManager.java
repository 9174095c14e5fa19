/*
 * Declares two operations: create the main notification channel and return its identifier.
 */
package com.belnonex.evmelix.notification;

public interface NotificationManager {

    void createMainNotificationChannel();

    String getMainNotificationId();
}
