/*
 * Handles only the INSUFFICIENT_STORAGE error code. While auto upload is enabled, a matching
 * ApiException deactivates upload and posts a notification titled with the remote-storage string;
 * every other error is forwarded to the next handler in the chain.
 */
package errors;

import com.belnonex.evmelix.R;
import android.content.Context;

import app.builder.RequestBuilderProvider;
import app.camera.upload2.CameraUploadActivationController;
import app.notify.manager.NotificationHost;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import java.util.Collections;

import com.belnonex.evmelix.api.connection.gateway.exceptions.ErrorCode;

public class InsufficientStorageErrorHandler extends FilteredErrorHandler {
    /**
     * Package-private; InsufficientStorageErrorHandlerFactory.create is the way in from outside
     * the package.
     */
    InsufficientStorageErrorHandler(Context context,
                                    NotificationHost notifications,
                                    RequestBuilderProvider notificationBuilder,
                                    CameraUploadActivationController connectivityMonitor,
                                    PreferenceSettingsManager settingsManager) {
        super(context, Collections.singletonList(ErrorCode.INSUFFICIENT_STORAGE),
                context.getString(R.string.auto_upload_insufficient_remote_storage_notification_title),
                notifications,
                notificationBuilder,
                connectivityMonitor,
                settingsManager);
    }
}
