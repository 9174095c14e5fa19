/*
 * Posts a storage notification when a loaded quota reports that it is nearly full. onQuotaLoaded
 * checks the quota, showNotification builds the text and title, and createContentIntent supplies
 * the tap action. Subclasses only pass in the context, the notification host and the title
 * resolver; the rest of the flow is fixed here.
 */
package com.belnonex.evmelix.settings.presentation;

import notice.QuotaFormatter;
import notice.TitleResolver;
import app.intent2.IntentFactory;
import app.notify.manager.NotificationHost;
import app.quota.StorageQuota;
import app.quota.StorageQuotaListener;
import platform.FeatureFlags;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public abstract class AbstractNotifier implements StorageQuotaListener {

    private final Context context;

    private final NotificationHost notificationManager;

    private final TitleResolver titleResolver;

    protected AbstractNotifier(Context context, NotificationHost notificationManager, TitleResolver titleResolver) {
        this.context = context;
        this.notificationManager = notificationManager;
        this.titleResolver = titleResolver;
    }

    private PendingIntent createContentIntent() {
        Intent baseIntent = IntentFactory.create(context);
        int flags = 0;
        // The current time in milliseconds, truncated to an int, is the request code, so calls
        // made in different milliseconds give different codes.
        int requestCode = (int) System.currentTimeMillis();
        // FLAG_IMMUTABLE is added only where the feature check allows it; otherwise the flags stay
        // 0.
        if (FeatureFlags.isImmutableFlagSupported()) {
            flags = PendingIntent.FLAG_IMMUTABLE;
        }
        return PendingIntent.getActivity(context, requestCode, baseIntent, flags);
    }

    private void showNotification(StorageQuota quota) {
        final String content = QuotaFormatter.format(context, quota);
        // The same formatted quota string fills both the expanded big-text style and the collapsed
        // content text.
        final Notification notification = notificationManager.createBuilder()
                .setStyle(new androidx.core.app.NotificationCompat.BigTextStyle().bigText(content))
                .setContentIntent(createContentIntent())
                .setContentTitle(context.getString(titleResolver.getTitleRes()))
                .setContentText(content)
                .setAutoCancel(true)
                .build();
        // Every call uses notification id 2.
        notificationManager.notify(notification, 2);
    }

    @Override
    public void onQuotaLoaded(StorageQuota quota) {
        // A quota that is not nearly full posts nothing.
        if (quota.isNearlyFull()) {
            showNotification(quota);
        }
    }
}
