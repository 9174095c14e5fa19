/*
 * Handles the three server-side codes INTERNAL_ERROR, SERVICE_UNAVAILABLE and GATEWAY_TIMEOUT.
 * While auto upload is enabled, a matching ApiException deactivates upload and posts a
 * notification with the internal-server-error title; any other error moves on to the next handler.
 */
package errors;

import com.belnonex.evmelix.R;
import android.content.Context;

import app.builder.RequestBuilderProvider;
import app.camera.upload2.CameraUploadActivationController;
import app.notify.manager.NotificationHost;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import java.util.Arrays;

import com.belnonex.evmelix.api.connection.gateway.exceptions.ErrorCode;

public class ServerErrorHandler extends FilteredErrorHandler {
    /**
     * Package-private; built through ServerErrorHandlerFactory, with the title resolved once from
     * resources.
     */
    ServerErrorHandler(Context context,
                       NotificationHost notifications,
                       RequestBuilderProvider notificationBuilder,
                       CameraUploadActivationController connectivityMonitor,
                       PreferenceSettingsManager settingsManager) {
        super(context, Arrays.asList(ErrorCode.INTERNAL_ERROR,
                                     ErrorCode.SERVICE_UNAVAILABLE,
                                     ErrorCode.GATEWAY_TIMEOUT),
                context.getString(R.string.auto_upload_internal_server_error_notification_title),
                notifications,
                notificationBuilder,
                connectivityMonitor,
                settingsManager);
    }
}
