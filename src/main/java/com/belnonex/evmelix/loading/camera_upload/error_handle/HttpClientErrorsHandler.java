/*
 * Configures ApiErrorHandler for a group of client-side HTTP error codes by supplying the code
 * list and a notification title read from string resources. All other behavior comes from the
 * parent, and a factory in this package builds instances for injection.
 */
package com.belnonex.evmelix.loading.camera_upload.error_handle;

import android.content.Context;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.api.connection.gateway.exceptions.ErrorCode;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.core.notification.DisplayNotificationActionFactory;
import com.belnonex.evmelix.loading.camera_upload.base.CameraUploadActivationController;
import com.belnonex.evmelix.message.BottomToastMessage;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import java.util.Arrays;

import javax.inject.Inject;

public class HttpClientErrorsHandler extends ApiErrorHandler {

    @Inject
    HttpClientErrorsHandler(Context context,
                            DisplayNotificationActionFactory displayNotificationActionFactory,
                            @BottomToastMessage MessageBuilderFactory messageBuilderFactory,
                            CameraUploadActivationController cameraUploadActivationController,
                            PreferenceSettingsManager preferenceSettingsManager) {
        // The eight codes go into a fixed-size list from Arrays.asList. The title is resolved once
        // here, so the parent receives the text rather than the resource id.
        super(context,
                Arrays.asList(
                        ErrorCode.BAD_REQUEST,
                        ErrorCode.UNAUTHORIZED,
                        ErrorCode.FORBIDDEN,
                        ErrorCode.CONFLICT,
                        ErrorCode.REQUEST_ENTITY_TOO_LARGE,
                        ErrorCode.UNSUPPORTED_MEDIA_TYPE,
                        ErrorCode.RANGE_NOT_SATISFIABLE,
                        ErrorCode.UNPROCESSABLE_ENTITY),
                context.getString(R.string.auto_upload_client_errors_notification_title),
                displayNotificationActionFactory,
                messageBuilderFactory,
                cameraUploadActivationController,
                preferenceSettingsManager);
    }

}
