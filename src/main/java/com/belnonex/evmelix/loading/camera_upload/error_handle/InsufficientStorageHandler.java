/*
 * Configures ApiErrorHandler for the single INSUFFICIENT_STORAGE error code, with its own
 * notification title from string resources. Everything else is inherited, and instances come from
 * injection or from the factory in this package.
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

import java.util.Collections;

import javax.inject.Inject;

public class InsufficientStorageHandler extends ApiErrorHandler {

    @Inject
    InsufficientStorageHandler(Context context,
                               DisplayNotificationActionFactory displayNotificationActionFactory,
                               @BottomToastMessage MessageBuilderFactory messageBuilderFactory,
                               CameraUploadActivationController cameraUploadActivationController,
                               PreferenceSettingsManager preferenceSettingsManager) {
        // Collections.singletonList gives an immutable one-element list, so the list passed in
        // can't later be changed to add more codes.
        super(context,
                Collections.singletonList(ErrorCode.INSUFFICIENT_STORAGE),
                context.getString(R.string.auto_upload_insufficient_remote_storage_notification_title),
                displayNotificationActionFactory,
                messageBuilderFactory,
                cameraUploadActivationController,
                preferenceSettingsManager);
    }

}
