/*
 * Factory whose actions pair a DisplayNotificationAction for the given notification with one
 * shared action supplied at construction, combined through CompositeAction.
 */
package com.belnonex.evmelix.core.notification;

import android.app.Notification;
import android.content.Context;

import com.belnonex.evmelix.core.interfaces.actions.Action;
import com.belnonex.evmelix.core.interfaces.actions.CompositeAction;

public class GroupedDisplayNotificationActionFactory implements DisplayNotificationActionFactory {
    /**
     * The same instance is placed in every Action this factory creates.
     */
    private final Action displayGroupedNotificationAction;

    public GroupedDisplayNotificationActionFactory(Action displayGroupedNotificationAction) {
        this.displayGroupedNotificationAction = displayGroupedNotificationAction;
    }

    @Override
    public Action create(Context context, Notification notification, int notificationId) {
        return new CompositeAction(
                new DisplayNotificationAction(context, notification, notificationId),
                displayGroupedNotificationAction
        );
    }

}
