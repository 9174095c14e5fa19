/*
 * Listens for the result of loading user space info and shows a user space notification only when
 * the loaded info asks for an account update. Loads that return nothing and load errors are
 * ignored. The context, action factory and application name provider passed at construction are
 * handed unchanged to NotificationBuilder.
 */
package com.belnonex.evmelix.settings.presentation;

import android.content.Context;

import com.belnonex.evmelix.core.dal.userinfo.IUserSpaceInfo;
import com.belnonex.evmelix.core.dal.userinfo.UserSpaceInfoLoaderListener;
import com.belnonex.evmelix.core.notification.DisplayNotificationActionFactory;
import com.belnonex.evmelix.utils.ApplicationNameProvider;
import com.belnonex.evmelix.utils.notifications.NotificationBuilder;

public class NotificationUserSpaceInfoLoaderListener implements UserSpaceInfoLoaderListener {

    private final Context context;
    private final DisplayNotificationActionFactory displayNotificationActionFactory;
    private final ApplicationNameProvider applicationNameProvider;

    protected NotificationUserSpaceInfoLoaderListener(
            Context context,
            DisplayNotificationActionFactory displayNotificationActionFactory,
            ApplicationNameProvider applicationNameProvider
    ) {
        this.context = context;
        this.displayNotificationActionFactory = displayNotificationActionFactory;
        this.applicationNameProvider = applicationNameProvider;
    }

    @Override
    public void onLoad(IUserSpaceInfo info) {
        // When shouldAskForUpdateAccount is false, nothing is shown and the info is dropped.
        if (info.shouldAskForUpdateAccount())
        {
            NotificationBuilder.showUserSpaceNotification(context, info, displayNotificationActionFactory, applicationNameProvider);
        }
    }

    /**
     * A load that ends with no result and a failed load both leave the user without any
     * notification.
     */
    @Override
    public void onLoadWithoutResult() {
        // no-op
    }

    @Override
    public void onError() {
        // no-op
    }
}
