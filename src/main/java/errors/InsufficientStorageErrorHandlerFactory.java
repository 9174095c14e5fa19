/*
 * Gives code outside the errors package a way to build an InsufficientStorageErrorHandler, whose
 * constructor is package-private. The static create forwards its five dependencies unchanged. Each
 * call returns a new handler that has no next handler until setNext is called on it.
 */
package errors;

import android.content.Context;

import app.builder.RequestBuilderProvider;
import app.camera.upload2.CameraUploadActivationController;
import app.notify.manager.NotificationHost;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import dagger.internal.Factory;

public abstract class InsufficientStorageErrorHandlerFactory implements Factory {
    public static InsufficientStorageErrorHandler create(Context context,
                                                         NotificationHost notifications,
                                                         RequestBuilderProvider notificationBuilder,
                                                         CameraUploadActivationController connectivityMonitor,
                                                         PreferenceSettingsManager settingsManager) {
        return new InsufficientStorageErrorHandler(context, notifications, notificationBuilder, connectivityMonitor, settingsManager);
    }
}
