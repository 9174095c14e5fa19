/*
 * Lets code outside the errors package obtain a BadRequestErrorHandler, whose constructor is
 * package-private. The static create passes its five dependencies straight through in the same
 * order. Every call builds a new handler with no next handler set; the abstract class itself holds
 * no state.
 */
package errors;

import android.content.Context;

import app.builder.RequestBuilderProvider;
import app.camera.upload2.CameraUploadActivationController;
import app.notify.manager.NotificationHost;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import dagger.internal.Factory;

public abstract class BadRequestErrorHandlerFactory implements Factory {
    public static BadRequestErrorHandler create(Context context,
                                                NotificationHost notifications,
                                                RequestBuilderProvider notificationBuilder,
                                                CameraUploadActivationController connectivityMonitor,
                                                PreferenceSettingsManager settingsManager) {
        return new BadRequestErrorHandler(context, notifications, notificationBuilder, connectivityMonitor, settingsManager);
    }
}
