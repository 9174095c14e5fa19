/*
 * Static creator for SessionErrorHandler, whose constructor is package-private. create forwards
 * the five dependencies shared with the other upload error handlers, plus the PlayerStore and
 * UploadDirectoryExistsChecker that only this handler uses. Each call builds a new handler with no
 * next handler until setNext is called.
 */
package errors;

import android.content.Context;

import app.autoupload.PlayerStore;
import app.builder.RequestBuilderProvider;
import app.camera.upload2.CameraUploadActivationController;
import app.camera.upload2.UploadDirectoryExistsChecker;
import app.notify.manager.NotificationHost;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import dagger.internal.Factory;

public abstract class SessionErrorHandlerFactory implements Factory {
    public static SessionErrorHandler create(Context context,
                                             NotificationHost notifications,
                                             RequestBuilderProvider notificationBuilder,
                                             CameraUploadActivationController connectivityMonitor,
                                             PreferenceSettingsManager settingsManager,
                                             PlayerStore tokenStore,
                                             UploadDirectoryExistsChecker sessionChecker) {
        return new SessionErrorHandler(context, notifications, notificationBuilder, connectivityMonitor, settingsManager, tokenStore, sessionChecker);
    }
}
