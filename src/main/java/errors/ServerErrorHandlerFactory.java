/*
 * Static creator for ServerErrorHandler, whose constructor is package-private. create passes the
 * context, notification host, request builder provider, upload controller and settings manager
 * through unchanged. Each call yields a new handler with no next handler, and the abstract class
 * keeps no state.
 */
package errors;

import android.content.Context;

import app.builder.RequestBuilderProvider;
import app.camera.upload2.CameraUploadActivationController;
import app.notify.manager.NotificationHost;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import dagger.internal.Factory;

public abstract class ServerErrorHandlerFactory implements Factory {
    public static ServerErrorHandler create(Context context,
                                            NotificationHost notifications,
                                            RequestBuilderProvider notificationBuilder,
                                            CameraUploadActivationController connectivityMonitor,
                                            PreferenceSettingsManager settingsManager) {
        return new ServerErrorHandler(context, notifications, notificationBuilder, connectivityMonitor, settingsManager);
    }
}
