/*
 * Acts only on ApiExceptions whose error code is in the list its subclass passes in; those get
 * BaseErrorHandler's deactivate-and-notify handling, and anything else, including null, goes to
 * the next handler.
 */
package com.belnonex.evmelix.loading.camera_upload.error_handle;

import android.content.Context;

import com.belnonex.evmelix.api.connection.gateway.exceptions.ApiException;
import com.belnonex.evmelix.api.connection.gateway.exceptions.ErrorCode;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.core.notification.DisplayNotificationActionFactory;
import com.belnonex.evmelix.loading.camera_upload.base.CameraUploadActivationController;
import com.belnonex.evmelix.message.BottomToastMessage;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import java.util.ArrayList;
import java.util.List;

public abstract class ApiErrorHandler extends BaseErrorHandler {
    private final List<ErrorCode> errorCodeList = new ArrayList<>();

    ApiErrorHandler(Context context,
                    List<ErrorCode> errorCodeList,
                    String errorText,
                    DisplayNotificationActionFactory displayNotificationActionFactory,
                    @BottomToastMessage MessageBuilderFactory messageBuilderFactory,
                    CameraUploadActivationController cameraUploadActivationController,
                    PreferenceSettingsManager preferenceSettingsManager) {
        super(context,
                errorText,
                displayNotificationActionFactory,
                messageBuilderFactory,
                cameraUploadActivationController,
                preferenceSettingsManager);
        // Copies the codes into its own list, so later changes to the caller's list do not alter
        // which errors this handler claims.
        this.errorCodeList.addAll(errorCodeList);
    }

    @Override
    public void handle(Throwable throwable) {
        // With no next handler set, an unmatched error is dropped without notice.
        if (throwable instanceof ApiException && errorCodeList.contains(((ApiException) throwable).getErrorCode())) {
            super.handle(throwable);
        } else {
            handleWithNextHandler(throwable);
        }
    }
}
