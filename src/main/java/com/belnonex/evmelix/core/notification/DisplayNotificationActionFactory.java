/*
 * Contract for building an Action that displays a given notification under an id.
 */
package com.belnonex.evmelix.core.notification;

import android.app.Notification;
import android.content.Context;

import com.belnonex.evmelix.core.interfaces.actions.Action;

public interface DisplayNotificationActionFactory {

    Action create(Context context, Notification notification, int notificationId);
}
