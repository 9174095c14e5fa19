/*
 * Builds two kinds of notification in the app's notification group and shows each at once through
 * an action made by the given DisplayNotificationActionFactory. The user-space notification always
 * uses the fixed USER_SPACE ID, so calling it again uses the same ID each time. Its tap opens an
 * upgrade-account intent for the site configured in resources, and its text comes from
 * UserSpaceInfoMessageUtils in short and expanded forms. The copied-file notification opens the
 * app on tap and takes a new generated ID on every call, so each call gets a distinct ID.
 */
package com.belnonex.evmelix.utils.notifications;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.activity.pending_intents.PendingIntents;
import com.belnonex.evmelix.core.dal.userinfo.IUserSpaceInfo;
import com.belnonex.evmelix.core.intent.IntentBuilder;
import com.belnonex.evmelix.core.notification.DisplayNotificationActionFactory;
import com.belnonex.evmelix.notification.NotificationCompatBuilderExtKt;
import com.belnonex.evmelix.utils.ApplicationNameProvider;
import com.belnonex.evmelix.utils.UserSpaceInfoMessageUtils;

public class NotificationBuilder {
	private NotificationBuilder() {
		throw new AssertionError();
	}

	public static void showUserSpaceNotification(Context context,
												 IUserSpaceInfo userSpaceInfo,
												 DisplayNotificationActionFactory displayNotificationActionFactory,
												 ApplicationNameProvider applicationNameProvider) {
		Notification notification = NotificationCompatBuilderExtKt.createNotificationCompatBuilder(context)
				.setGroup(NotificationIds.GROUP)
				.setSmallIcon(R.drawable.ic_notification_small_icon)
				.setPriority(NotificationCompat.PRIORITY_HIGH)
				.setContentIntent(PendingIntent.getActivity(context, (int) System.currentTimeMillis(),
														IntentBuilder.createUpgradeAccountIntent(context.getString(R.string.config_key_application_site)), 0))
				.setContentTitle(context.getString(applicationNameProvider.getApplicationNameResId()))
				.setAutoCancel(true)
				.setContentText(UserSpaceInfoMessageUtils.getUserSpaceSmallNotificationMessage(context, userSpaceInfo))
				.setStyle(new NotificationCompat.BigTextStyle().bigText(UserSpaceInfoMessageUtils.getUserSpaceBigNotificationMessage(context,
																																	  userSpaceInfo)))
				.build();
		displayNotificationActionFactory.create(context, notification, NotificationIds.USER_SPACE).execute();
	}

	public static void showCopiedFileNotification(Context context,
												  String activityName,
												  String notificationMessage,
												  DisplayNotificationActionFactory displayNotificationActionFactory) {
		Notification notification = NotificationCompatBuilderExtKt.createNotificationCompatBuilder(context)
				.setGroup(NotificationIds.GROUP)
				.setSmallIcon(R.drawable.ic_notification_small_icon)
				.setContentIntent(new PendingIntents(context).createOpenAppIntent())
				.setPriority(NotificationCompat.PRIORITY_HIGH)
				.setContentTitle(activityName)
				.setAutoCancel(true)
				.setContentText(notificationMessage)
				.build();
		displayNotificationActionFactory.create(context, notification, NotificationIds.generateNotificationId()).execute();
	}
}
