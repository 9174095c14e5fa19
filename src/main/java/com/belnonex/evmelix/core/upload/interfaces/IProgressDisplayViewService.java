/*
 * Starts a foreground service with an Android notification and its id.
 */
package com.belnonex.evmelix.core.upload.interfaces;

import android.app.Notification;

public interface IProgressDisplayViewService {

    void startForegroundService(int notificationId, Notification notification);
}
