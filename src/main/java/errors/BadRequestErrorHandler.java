/*
 * Stops auto upload and notifies the user for API client errors. The eight listed codes, from
 * BAD_REQUEST to UNPROCESSABLE_ENTITY, go to FilteredErrorHandler, so only an ApiException
 * carrying one of them is handled; everything else, including a server error, is forwarded down
 * the chain.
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

public class BadRequestErrorHandler extends FilteredErrorHandler {
    /**
     * Package-private, so outside code goes through BadRequestErrorHandlerFactory; the
     * notification title is read from resources once, here, and reused for every error.
     */
    BadRequestErrorHandler(Context context,
                           NotificationHost notifications,
                           RequestBuilderProvider notificationBuilder,
                           CameraUploadActivationController connectivityMonitor,
                           PreferenceSettingsManager settingsManager) {
        super(context, Arrays.asList(ErrorCode.BAD_REQUEST,
                                     ErrorCode.UNAUTHORIZED,
                                     ErrorCode.FORBIDDEN,
                                     ErrorCode.CONFLICT,
                                     ErrorCode.REQUEST_ENTITY_TOO_LARGE,
                                     ErrorCode.UNSUPPORTED_MEDIA_TYPE,
                                     ErrorCode.RANGE_NOT_SATISFIABLE,
                                     ErrorCode.UNPROCESSABLE_ENTITY),
                context.getString(R.string.auto_upload_client_errors_notification_title),
                notifications,
                notificationBuilder,
                connectivityMonitor,
                settingsManager);
    }
}
