/*
 * Holds the shared action and chaining for the upload error handlers. When auto upload is enabled,
 * handleError deactivates upload, posts a notification titled with the subclass's string and sends
 * a request carrying the same title and context; when auto upload is off it does nothing and does
 * not forward. Subclasses choose between that action and forward, which passes the error to the
 * handler given to setNext.
 */
package errors;

import com.belnonex.evmelix.R;
import android.app.Notification;
import android.content.Context;

import app.builder.RequestBuilderProvider;
import app.camera.upload2.CameraUploadActivationController;
import app.notify.manager.IdGenerator;
import app.notify.manager.NotificationHost;
import app.widget.PendingIntentFactory;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

// Base of the error handlers that deactivate the upload and show a notification
abstract class BaseErrorHandler implements ErrorHandler {

    /**
     * Null until setNext is called; forward then drops the error, so the last handler ends the
     * chain.
     */
    protected ErrorHandler next = null;
    protected final PreferenceSettingsManager settingsManager;
    private final Context context;
    private final String title;
    private final NotificationHost notifications;
    private final RequestBuilderProvider notificationBuilder;
    private final CameraUploadActivationController connectivityMonitor;


    BaseErrorHandler(Context context,
                     String title,
                     NotificationHost notifications,
                     RequestBuilderProvider notificationBuilder,
                     CameraUploadActivationController connectivityMonitor,
                     PreferenceSettingsManager settingsManager) {
        this.context = context;
        this.title = title;
        this.notifications = notifications;
        this.notificationBuilder = notificationBuilder;
        this.connectivityMonitor = connectivityMonitor;
        this.settingsManager = settingsManager;
    }

    /**
     * Tapping the notification opens the app and clears it; the ticker text is the fixed
     * auto-upload-disabled string, whatever the title.
     */
    private Notification buildNotification(String title) {
        return this.notifications.getSessionToken()
                .setContentIntent(new PendingIntentFactory(this.context).openApp())
                .setContentTitle(title)
                .setAutoCancel(true)
                .setTicker(this.context.getString(R.string.auto_upload_disabled_notification_text))
                .build();
    }

    @Override
    public void handleError(Throwable t) {
        // Checked on each call, so an error arriving while auto upload is off is dropped, not
        // forwarded.
        if (this.settingsManager.isAutoUploadEnabled()) {
            this.connectivityMonitor.deactivateUpload();
            this.notifications.notify(buildNotification(this.title), IdGenerator.nextId());
            this.notificationBuilder.newRequest().setTitle(this.title).setContext(this.context).send();
        }
    }

    protected void forward(Throwable throwable) {
        if (next != null) {
            next.handleError(throwable);
        }
    }

    public void setNext(ErrorHandler next) {
        this.next = next;
    }
}
