/*
 * Narrows BaseErrorHandler to a fixed set of error codes. handleError runs the base action only
 * for an ApiException whose getErrorCode is in the list, and forwards everything else, including
 * non-API throwables. With the list [INSUFFICIENT_STORAGE], for example, a SERVICE_UNAVAILABLE
 * ApiException goes to the next handler.
 */
package errors;

import android.content.Context;

import app.builder.RequestBuilderProvider;
import app.camera.upload2.CameraUploadActivationController;
import app.notify.manager.NotificationHost;

import com.belnonex.evmelix.api.connection.gateway.exceptions.ApiException;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import java.util.ArrayList;
import java.util.List;

public abstract class FilteredErrorHandler extends BaseErrorHandler {

    private final List handledCodes = new ArrayList<>();

    FilteredErrorHandler(Context context,
                         List errorCodes,
                         String title,
                         NotificationHost notifications,
                         RequestBuilderProvider notificationBuilder,
                         CameraUploadActivationController connectivityMonitor,
                         PreferenceSettingsManager settingsManager) {
        super(context, title, notifications, notificationBuilder, connectivityMonitor, settingsManager);
        this.handledCodes.addAll(errorCodes);
    }

    @Override
    public void handleError(Throwable t) {
        if (t instanceof ApiException) {
            ApiException e = (ApiException) t;
            if (handledCodes.contains(e.getErrorCode())) {
                super.handleError(t);
                // A matched error stops here and is never forwarded, even when the base action
                // does nothing.
                return;
            }
        }
        forward(t);
    }
}
