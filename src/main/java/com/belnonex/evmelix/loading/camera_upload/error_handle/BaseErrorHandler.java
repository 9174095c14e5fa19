/*
 * Base link of the camera upload error chain: when the camera photo upload preference is on, it
 * turns camera upload off, posts a high-priority notification titled with errorText and shows a
 * toast with the same text. handle never forwards errors itself; subclasses decide when to call
 * handleWithNextHandler instead.
 */
package com.belnonex.evmelix.loading.camera_upload.error_handle;

import android.app.Notification;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.activity.pending_intents.PendingIntents;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.core.notification.DisplayNotificationActionFactory;
import com.belnonex.evmelix.loading.camera_upload.base.CameraUploadActivationController;
import com.belnonex.evmelix.message.BottomToastMessage;
import com.belnonex.evmelix.notification.NotificationCompatBuilderExtKt;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.utils.notifications.NotificationIds;

class BaseErrorHandler implements ErrorHandler {
    private final String errorText;

    private final Context context;
    private final DisplayNotificationActionFactory displayNotificationActionFactory;
    private final MessageBuilderFactory messageBuilderFactory;
    /**
     * Set through setNext; null marks the end of the chain, which handleWithNextHandler treats as
     * nothing left to do.
     */
    protected ErrorHandler nextHandler = null;
    private final CameraUploadActivationController cameraUploadActivationController;

    protected final PreferenceSettingsManager preferenceSettingsManager;

    BaseErrorHandler(Context context, String errorText, DisplayNotificationActionFactory displayNotificationActionFactory, @BottomToastMessage MessageBuilderFactory messageBuilderFactory, CameraUploadActivationController cameraUploadActivationController, PreferenceSettingsManager preferenceSettingsManager) {
        this.context = context;
        this.errorText = errorText;
        this.displayNotificationActionFactory = displayNotificationActionFactory;
        this.messageBuilderFactory = messageBuilderFactory;
        this.cameraUploadActivationController = cameraUploadActivationController;
        this.preferenceSettingsManager = preferenceSettingsManager;
    }

    @Override
    public void handle(Throwable throwable) {
        // With the preference off the error is neither shown nor forwarded, so it stops here.
        if (preferenceSettingsManager.cameraPhotoUpload()) {
            cameraUploadActivationController.deactivate();
            // A new notification id is generated each time, so repeated failures post separate
            // notifications rather than replacing one; all share the "GROUP" group key.
            displayNotificationActionFactory.create(context, getNotification(errorText), NotificationIds.generateNotificationId()).execute();
            messageBuilderFactory.create().setText(errorText).build(context).show();
        }
    }

    @Override
    public void setNext(ErrorHandler next) {
        nextHandler = next;
    }

    /**
     * Tapping the notification opens the app and dismisses it; the body text is a fixed string
     * resource and only the title varies.
     */
    private Notification getNotification(@NonNull String notificationTitle) {
        return NotificationCompatBuilderExtKt.createNotificationCompatBuilder(context)
                .setGroup("GROUP")
                .setSmallIcon(R.drawable.ic_notification_small_icon)
                .setContentIntent(new PendingIntents(context).createOpenAppIntent())
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentTitle(notificationTitle)
                .setAutoCancel(true)
                .setContentText(context.getString(R.string.auto_upload_disabled_notification_text))
                .build();
    }

    protected void handleWithNextHandler(Throwable throwable) {
        if (nextHandler != null) {
            nextHandler.handle(throwable);
        }
    }
}
