/*
 * Configures ApiErrorHandler for three server-side error codes (internal error, service
 * unavailable and gateway timeout), with one notification title read from string resources. The
 * rest of the behavior is inherited.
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

public class InternalServerErrorsHandler extends ApiErrorHandler {

    /**
     * Package-private injectable constructor, reached through injection or through
     * InternalServerErrorsHandler_Factory.newInstance.
     */
    @Inject
    InternalServerErrorsHandler(Context context,
                                DisplayNotificationActionFactory displayNotificationActionFactory,
                                @BottomToastMessage MessageBuilderFactory messageBuilderFactory,
                                CameraUploadActivationController cameraUploadActivationController,
                                PreferenceSettingsManager preferenceSettingsManager) {
        // Arrays.asList yields a fixed-size list of the three codes, and all three share the one
        // title string passed here.
        super(context,
                Arrays.asList(
                        ErrorCode.INTERNAL_ERROR,
                        ErrorCode.SERVICE_UNAVAILABLE,
                        ErrorCode.GATEWAY_TIMEOUT),
                context.getString(R.string.auto_upload_internal_server_error_notification_title),
                displayNotificationActionFactory,
                messageBuilderFactory,
                cameraUploadActivationController,
                preferenceSettingsManager);
    }

}
